package app.drive.data

import android.location.Location
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.driver.core.entity.DriverLocation

interface LocationSender {
    suspend fun send(locations: List<DriverLocation>)

    suspend fun sendOfflineLocations(locations: List<DriverLocation>)

    fun getCachedLocation(): DriverLocation

    val locationChangesUpdate: ReceiveChannel<Location>

    fun submitLocation(location: Location)

    /**
     * Starts the device's location updates that feed [locationChangesUpdate].
     */
    fun startLocationTracking()

    /**
     * Intervals are in milliseconds. Online and offline sending use separate intervals, each read
     * and set through its own property.
     */
    var sendFrequencyMillis: Long

    var sendOfflineFrequencyMillis: Long
}
