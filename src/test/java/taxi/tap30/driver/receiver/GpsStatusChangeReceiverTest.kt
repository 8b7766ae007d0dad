package taxi.tap30.driver.receiver

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Looper
import app.bus.EventRelay
import event.GpsModuleEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.core.entity.GpsModuleStatus

/** The GPS switch: the system's provider change broadcast, received at run time, reports whether GPS is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsStatusChangeReceiverTest {

    @Test
    fun eachProviderChangeSendsWhetherGpsIsOn() {
        val context = RuntimeEnvironment.getApplication()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val bus = EventRelay.BehaviorEventRelay<GpsModuleEvent>()
        val events = bus.toObservable().test()
        context.registerReceiver(GpsStatusChangeReceiver(locationManager, bus), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(Looper.getMainLooper()).idle()

        events.assertValues(GpsModuleEvent(GpsModuleStatus.OFF), GpsModuleEvent(GpsModuleStatus.ON))
    }
}
