/*
 * Gives the driver's location either as a flow, taking a duration in milliseconds, or as one
 * suspending read.
 */
package app.location2

import kotlinx.coroutines.flow.Flow
import taxi.tap30.driver.core.entity.DriverLocation

interface LocationRepository {

    fun locations(durationInMillis: Long): Flow<DriverLocation>

    suspend fun getLocation(): DriverLocation

    companion object {
        const val LOCATION_INTERVAL_UPDATE = 5000L
    }
}
