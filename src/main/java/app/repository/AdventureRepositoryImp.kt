/*
 * Fetches adventures from the API in two sets, active (in progress or to-do) and archived (done or
 * expired), and passes page and limit through unchanged. Both results go through mapAdventure,
 * which shifts every quest's start and end dates with synchronizeWithServer before they are
 * returned.
 */
package app.repository

import app.datetime.synchronizeWithServer
import app.drive.data.AdventureService
import app.dto.Adventure
import app.dto.QuestStatus
import taxi.tap30.api.AdventureApi

internal class AdventureRepositoryImp(val api: AdventureApi) : AdventureService {
    override suspend fun getActiveAdventures(page: Int, limit: Int): List<Adventure> {
        // The enum statuses are sent as their toString() names.
        val adventures = api.getAdventures(
                statuses = listOf(QuestStatus.IN_PROGRESS, QuestStatus.TODO).map { it.toString() },
                page = page,
                limit = limit
        ).data.adventures
        return adventures.map { it.mapAdventure() }
    }

    override suspend fun getArchivedAdventures(page: Int, limit: Int): List<Adventure> {
        val adventures = api.getAdventures(
                statuses = listOf(QuestStatus.DONE, QuestStatus.EXPIRED).map { it.toString() },
                page = page,
                limit = limit
        ).data.adventures
        return adventures.map { it.mapAdventure() }

    }

    /**
     * Rebuilds with copy at three levels (adventure, each level, each quest) so the fetched
     * objects are left as they were; only quest startDate and endDate change.
     */
    private fun Adventure.mapAdventure() =
            copy(
                    levels = levels.map { level ->
                        level.copy(
                                quests = level.quests.map { quest ->
                                    quest.copy(
                                            startDate = quest.startDate.synchronizeWithServer(),
                                            endDate = quest.endDate.synchronizeWithServer()
                                    )
                                }
                        )
                    }
            )
}
