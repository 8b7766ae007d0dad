/*
 * Supplies driver locations from the platform GPS provider, either as a single suspended fix or as
 * a continuous stream. getLocation waits for fine-location permission, then suspends until
 * SingleLocationListener resumes it with one GPS fix; cancelling the caller removes that listener.
 * locations registers periodic GPS updates on its own handler thread and runs a watchdog that
 * requests an extra single fix whenever nothing has been emitted for over 10 seconds. Both
 * receivers share the lastTimeLocationSent timestamp. Closing the flow unregisters both receivers
 * and quits the thread.
 */
package app.location2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import app.dto.mapToDriverLocationDto
import app.drive.data.LocationSender
import app.driver.diagnostics.DriverLogKeys.DebugPrefs
import app.util.toDriverLocation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import taxi.tap30.driver.core.entity.DriverLocation

class AndroidLocationTracker(val context: Context, driverLocationRepository: LocationSender) : LocationRepository {
    /**
     * Public so that SingleUpdateCancellation can unregister listeners through it.
     */
    val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override suspend fun getLocation(): DriverLocation {
        // Polls every 2 s with no time limit; the check applies only on API 23 and above, where
        // runtime permissions exist.
        while (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            delay(2000)
        }
        return suspendCancellableCoroutine { continuation ->
            val singleLocationListener = SingleLocationListener(continuation)
            // Callbacks run on the main looper, and the first fix resumes the continuation.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, singleLocationListener, Looper.getMainLooper())
            // Cancelling the awaiting coroutine removes the listener, so a late fix never reaches
            // a cancelled continuation.
            continuation.invokeOnCancellation(SingleUpdateCancellation(singleLocationListener, this))
        }
    }

    override fun locations(interval: Long): Flow<DriverLocation> = callbackFlow {
        val handlerThread = HandlerThread("Location Handler Thread")
        // Written by both receivers and read by the watchdog; 0 means nothing has been sent yet,
        // so the first check after 10 s requests a fix if no periodic update has arrived.
        var lastTimeLocationSent = 0L
        // Single-fix receiver; its send time is recorded through the lambda passed to
        // LocationSendingCallback.
        val singleLocationReceiver = LocationReceiver(LocationSendingCallback(this) { lastTimeLocationSent = it })
        val locationReceiver = LocationReceiver { location ->
            lastTimeLocationSent = System.currentTimeMillis()
            // A periodic fix has just arrived, so any pending single-fix request is dropped.
            locationManager.removeUpdates(singleLocationReceiver)
            // Blocks the handler thread until the channel accepts the location.
            sendBlocking(location.toDriverLocation())
        }
        while (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            delay(2000)
        }
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isSpeedRequired = false
        criteria.powerRequirement = Criteria.POWER_HIGH
        criteria.horizontalAccuracy = Criteria.ACCURACY_HIGH
        criteria.verticalAccuracy = Criteria.ACCURACY_HIGH
        // Started before its looper is read, because an unstarted HandlerThread has no looper to
        // deliver callbacks on.
        handlerThread.start()
        // Minimum distance 0, so updates are paced by the interval alone.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, locationReceiver, handlerThread.looper)
        // Asks for a single fix whenever no location was sent for more than 10 seconds
        launch {
            if (isActive) {
                delay(10000)
                while (true) {
                    val currentTime = System.currentTimeMillis()
                    // Example: last send at 5 000 ms and a check at 16 000 ms gives 11 000 > 10
                    // 000, so a single fix is requested.
                    if (currentTime - lastTimeLocationSent > 10000) {
                        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, singleLocationReceiver,
                                handlerThread.looper)
                    }

                    if (isActive) {
                        delay(10000)
                    } else {
                        break
                    }

                }
            }
        }

        // Runs when the collector cancels or the channel closes, releasing both registrations and
        // the thread.
        awaitClose {
            locationManager.removeUpdates(locationReceiver)
            locationManager.removeUpdates(singleLocationReceiver)
            handlerThread.quit()
        }
    }

    class LocationReceiver(val onLocationReceived: (Location) -> Unit) : LocationListener {

        override fun onLocationChanged(location: Location?) {
            // Null fixes are dropped before anything is logged or forwarded.
            if (location == null) return
            // Each fix marks the service CONNECTED and is stored in the debug prefs before it is
            // forwarded.
            DebugPrefs.debugLastLocationServiceStatus = "CONNECTED"
            DebugPrefs.addLocation(
                    location.toDriverLocation().mapToDriverLocationDto())
            onLocationReceived(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            //Do nothing
        }

        override fun onProviderEnabled(provider: String?) {
            //Do nothing
        }

        override fun onProviderDisabled(provider: String?) {
            // Enabling the provider records nothing, so PROVIDER_DISABLED stays until the next fix
            // sets CONNECTED.
            DebugPrefs.debugLastLocationServiceStatus = "PROVIDER_DISABLED"
        }
    }
}
