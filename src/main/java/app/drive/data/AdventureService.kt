package app.drive.data

import app.dto.Adventure

interface AdventureService {
    /**
     * Both adventure lists page the same way: page index plus maxItems.
     */
    suspend fun getActiveAdventures(page: Int, maxItems: Int): List<Adventure>

    suspend fun getArchivedAdventures(page: Int, maxItems: Int): List<Adventure>
}
