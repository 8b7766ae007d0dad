/*
 * Exposes QuestHelper's active level, active quest and eligibility rules as extensions on
 * adventures, levels and quests.
 */
package app.dto

import taxi.tap30.driver.core.entity.TimeEpoch

fun Adventure.getActiveLevel(): AdventureLevel = QuestHelper.getActiveLevel(this)

fun Adventure.getActiveQuest(): Quest = QuestHelper.getActiveQuest(this)

fun AdventureLevel.getActiveQuest(): Quest = QuestHelper.getActiveQuest(this)

fun Quest.isEligible(): Boolean = QuestHelper.isEligible(this)

val AdventureLevel.activeQuest: Quest
    /**
     * The getter is renamed for the JVM so that it does not clash with the
     * getActiveQuest(AdventureLevel) extension function above.
     */
    @JvmName("activeQuestOf") get() = QuestHelper.getActiveQuest(this)

/**
 * The level ends with its last quest.
 */
val AdventureLevel.endDate: TimeEpoch
    get() = quests.last().endDate
