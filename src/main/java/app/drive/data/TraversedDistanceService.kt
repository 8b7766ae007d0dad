/*
 * Fetches and submits the distance the driver has traversed, and reads or replaces its config.
 */
package app.drive.data

import app.dto.TraversedDistanceDto
import taxi.tap30.driver.core.entity.CompetitorTraversedDistance
import taxi.tap30.driver.core.entity.TraversedDistanceConfig

interface TraversedDistanceService {
    suspend fun getTraversedDistance(): TraversedDistanceDto

    suspend fun submitTraversedDistance(req: CompetitorTraversedDistance)

    suspend fun getConfig(): TraversedDistanceConfig

    /**
     * Does not suspend, unlike the other members, so callers need no coroutine.
     */
    fun updateConfig(config: TraversedDistanceConfig)
}
