/*
 * Bridges a one-shot platform location update to a suspended coroutine. The fix resumes the
 * continuation as a DriverLocation, and status and provider events are ignored.
 */
package app.location2

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.util.toDriverLocation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import taxi.tap30.driver.core.entity.DriverLocation

class SingleLocationListener(private val continuation: CancellableContinuation<DriverLocation>) : LocationListener {

    override fun onLocationChanged(location: Location) {
        // Resuming an already resumed continuation throws, so this relies on single-update
        // registration delivering only one fix.
        continuation.resume(value = location.toDriverLocation())
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        //Do nothing
    }

    override fun onProviderEnabled(provider: String?) {
        //Do nothing
    }

    override fun onProviderDisabled(provider: String?) {
        //Do nothing
    }
}
