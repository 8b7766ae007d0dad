/*
 * Records the current time through onLocationReceived, then emits the location into a producer
 * channel as a DriverLocation.
 */
package app.location2

import android.location.Location
import app.util.toDriverLocation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.sendBlocking
import taxi.tap30.driver.core.entity.DriverLocation

class LocationSendingCallback(private val producerScope: ProducerScope<DriverLocation>, private val onLocationReceived: (Long) -> Unit) : (Location) -> Unit {

    override fun invoke(location: Location) {
        // The time is recorded before sending, so it is already set while sendBlocking waits.
        onLocationReceived(System.currentTimeMillis())
        producerScope.sendBlocking(location.toDriverLocation())
    }
}
