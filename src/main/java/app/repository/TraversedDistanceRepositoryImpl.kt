/*
 * Combines pass-through network calls for traversed distance with an in-memory config holder.
 * updateConfig pushes into a conflated broadcast channel that keeps only the newest value, and
 * getConfig reads that value back. The get and submit calls go straight to TraverseDistanceAPI and
 * return or discard its response.
 */
package app.repository

import app.drive.data.TraversedDistanceService
import app.dto.TraversedDistanceDto
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consume
import taxi.tap30.api.TraverseDistanceAPI
import taxi.tap30.driver.core.entity.CompetitorTraversedDistance
import taxi.tap30.driver.core.entity.TraversedDistanceConfig

internal class TraversedDistanceRepositoryImpl(private val traverseDistanceAPI: TraverseDistanceAPI) : TraversedDistanceService {
    private val configChannel = ConflatedBroadcastChannel<TraversedDistanceConfig>()
    /**
     * Opens a fresh subscription, which receives the latest config at once or suspends until the
     * first updateConfig; consume cancels the subscription after that single receive.
     */
    override suspend fun getConfig(): TraversedDistanceConfig {
        return configChannel.openSubscription().consume { receive() }
    }

    override suspend fun getTraversedDistance(): TraversedDistanceDto {
        return traverseDistanceAPI.getTraversedDistance().data
    }

    override suspend fun submitTraversedDistance(distance: CompetitorTraversedDistance) {
        traverseDistanceAPI.submitTraversedDistance(distance)
    }

    /**
     * Offering to a conflated channel never suspends and replaces any earlier value, so only the
     * most recent config is ever read.
     */
    override fun updateConfig(traversedDistanceConfig: TraversedDistanceConfig) {
        configChannel.offer(traversedDistanceConfig)
    }
}
