package app.location3

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import app.developer.DeveloperSettingsDataSource
import app.location2.AndroidLocationTracker
import app.location2.FusedLocationTracker
import app.location2.MultiLocationTracker
import app.repository.DriverLocationRepository
import app.repository.DriverStatusRepository
import backend.BackendServer
import backend.signedIn
import com.google.gson.Gson
import core.prefs.PrefDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.DriverStatus

/** Location upload: the trackers as the app module joins them, fed by the device's GPS, send to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationUploadTest {

    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun anOnlineDriversGpsFixReachesTheServer() {
        val context = RuntimeEnvironment.getApplication()
        PrefDelegate.init(context)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sender = DriverLocationRepository(backend.signedIn().create(DriverApi::class.java), Gson())
        val status = DriverStatusRepository(context, Gson())
        val tracker = OnlineLocationTracker(
            sender, status, MultiLocationTracker(FusedLocationTracker(context), AndroidLocationTracker(context, sender)),
            DeveloperSettingsDataSource()
        )
        tracker.create()
        status.updateStatus(DriverStatus.Online.Idle)

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.7; longitude = 51.4; time = System.currentTimeMillis() }
        val locationManager = context.getSystemService(LocationManager::class.java)
        var sent: String? = null
        for (i in 0 until 300) {
            shadowOf(locationManager).simulateLocation(fix)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            sent = backend.snapshot("driver").asJsonObject.get("location")?.toString()
            if (sent != null) break
            Thread.sleep(100)
        }
        tracker.destroy()
        assertEquals("""{"latitude":35.7,"longitude":51.4}""", sent)
    }
}
