/*
 * Pushes every location in each fused-provider batch, in order, into the producer channel of the
 * flow that created it.
 */
package app.location2

import app.util.toDriverLocation
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.sendBlocking
import taxi.tap30.driver.core.entity.DriverLocation

class FusedLocationCallback(private val scope: ProducerScope<DriverLocation>) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult?) {
        super.onLocationResult(locationResult)
        // A null result emits nothing, and sendBlocking holds the callback thread while the
        // channel is full.
        locationResult?.locations?.forEach {
            scope.sendBlocking(it.toDriverLocation())
        }
    }

}
