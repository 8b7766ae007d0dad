package app.dto

/**
 * Where an adventure stands. A level's active quest is the one in progress, else the first one
 * still to do (unless one has expired), else the last one that ended; a level's status is its
 * active quest's. An adventure's active level is the one in progress, else the first still to do,
 * else the last.
 */
object QuestHelper {

    @JvmStatic
    fun getActiveLevel(adventure: Adventure): AdventureLevel =
        adventure.levels.firstOrNull { getStatus(it) == QuestStatus.IN_PROGRESS }
            ?: adventure.levels.firstOrNull { getStatus(it) == QuestStatus.TODO }
            ?: adventure.levels.last()

    @JvmStatic
    fun getActiveQuest(adventure: Adventure): Quest = getActiveQuest(getActiveLevel(adventure))

    @JvmStatic
    fun getActiveQuest(level: AdventureLevel): Quest =
        level.quests.firstOrNull { it.status == QuestStatus.IN_PROGRESS }
            ?: level.quests.firstOrNull { it.status == QuestStatus.TODO }
                ?.takeIf { level.quests.none { quest -> quest.status == QuestStatus.EXPIRED } }
            ?: level.quests.lastOrNull { it.status == QuestStatus.DONE || it.status == QuestStatus.EXPIRED }
            ?: level.quests.first()

    @JvmStatic
    fun getStatus(adventure: Adventure): QuestStatus = getStatus(getActiveLevel(adventure))

    @JvmStatic
    fun getStatus(level: AdventureLevel): QuestStatus = getActiveQuest(level).status

    /**
     * The quest's target is reached (done has come up to total).
     */
    @JvmStatic
    fun isEligible(quest: Quest): Boolean = quest.done >= quest.total
}

fun getActiveLevel(adventure: Adventure): AdventureLevel = QuestHelper.getActiveLevel(adventure)

fun getActiveQuest(level: AdventureLevel): Quest = QuestHelper.getActiveQuest(level)

fun getStatus(adventure: Adventure): QuestStatus = QuestHelper.getStatus(adventure)

fun getStatus(level: AdventureLevel): QuestStatus = QuestHelper.getStatus(level)

/**
 * The level's target: the sum of its quests' totals.
 */
fun getTotalCount(level: AdventureLevel): Int = level.quests.sumBy { it.total }

/**
 * How far the level has come, as a fraction: the active quest's own share for a time-based level,
 * the rides done over the level's total otherwise.
 */
fun getProgress(level: AdventureLevel): Float {
    val activeQuest = getActiveQuest(level)
    return if (activeQuest.type == QuestType.TIME_BASED) {
        activeQuest.done.toFloat() / activeQuest.total
    } else {
        level.quests.sumBy { it.done }.toFloat() / getTotalCount(level)
    }
}
