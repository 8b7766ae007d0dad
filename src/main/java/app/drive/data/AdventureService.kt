package app.drive.data

import app.dto.Adventure

interface AdventureService {
    /**
     * Both adventure lists page the same way: page index plus limit.
     */
    suspend fun getActiveAdventures(page: Int, limit: Int): List<Adventure>

    suspend fun getArchivedAdventures(page: Int, limit: Int): List<Adventure>
}
