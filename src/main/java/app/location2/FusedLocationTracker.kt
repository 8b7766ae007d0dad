/*
 * Supplies driver locations from the Google Play services fused provider. locations waits for
 * fine-location permission, connects a GoogleApiClient, and registers a high-accuracy request. Its
 * callbacks run on a new handler thread and reach the flow through FusedLocationCallback. Closing
 * the flow unregisters the callback, disconnects the client and quits the thread. getLocation
 * reuses this stream and takes its first element.
 */
package app.location2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.HandlerThread
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import taxi.tap30.driver.core.entity.DriverLocation
import kotlin.random.Random

class FusedLocationTracker(val context: Context) : LocationRepository {

    override suspend fun getLocation(): DriverLocation {
        // Interval 0 asks for the fastest updates, and first() cancels the flow after one value,
        // which triggers the awaitClose cleanup.
        return locations(0L).first()
    }

    override fun locations(interval: Long): Flow<DriverLocation> = callbackFlow {
        val googleApiClient = createClient()
        while (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            delay(2000)
        }
        val locationRequest = LocationRequest().apply {
            this.interval = interval
            smallestDisplacement = 0F
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Setting fastestInterval to the same value stops updates from arriving faster than
            // requested.
            fastestInterval = interval
        }
        googleApiClient.connect()
        // The random suffix keeps thread names distinct when several flows run at once.
        val handlerThread = HandlerThread("Location Handler Thread ${Random.nextInt()}")
        handlerThread.start()

        val fusedLocationCallback = FusedLocationCallback(this)
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, fusedLocationCallback, handlerThread.looper)

        awaitClose {
            // Removal needs the same callback instance that was registered.
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(fusedLocationCallback)
            googleApiClient.disconnect()
            handlerThread.quit()
        }
    }

    fun createClient(): GoogleApiClient {
        return GoogleApiClient.Builder(context).addApi(LocationServices.API).build()
    }
}
