package start

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.media.MediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Stand-in for a device's Google Play services, which Robolectric's device lacks: they answer that they are present and current. */
@Implements(GoogleApiAvailability::class)
class PlayServicesOnDevice {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minimumVersion: Int): Int = ConnectionResult.SUCCESS
}

/** Stand-in for Play services' fused location on the device: it hands on what the device's GPS provider reports (ShadowLocationManager.simulateLocation), to a callback or to a PendingIntent. */
@Implements(FusedLocationProviderClient::class)
class FusedLocationOnDevice {

    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    /** As Play services do, each fix goes to the PendingIntent as a LocationResult extra; asked again with the same PendingIntent, it replaces the earlier request. */
    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callbackIntent: PendingIntent): Task<Void> {
        val context = RuntimeEnvironment.getApplication()
        val listener = LocationListener {
            callbackIntent.send(context, 0, Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(it))))
        }
        intentListeners.put(callbackIntent, listener)?.let { locationManager.removeUpdates(it) }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    private companion object {
        val listeners = java.util.concurrent.ConcurrentHashMap<LocationCallback, LocationListener>()
        val intentListeners = java.util.concurrent.ConcurrentHashMap<PendingIntent, LocationListener>()
    }
}

/** Stand-in for a device's media player, which Robolectric's device lacks: every sound it is given lasts a second. */
@Implements(MediaPlayer::class)
class SoundOnDevice : ShadowMediaPlayer() {
    override fun doSetDataSource(dataSource: DataSource) {
        addMediaInfo(dataSource, MediaInfo(1000, 0))
        super.doSetDataSource(dataSource)
    }
}
