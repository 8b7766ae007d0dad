package taxi.tap30.driver.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.bus.EventRelay
import event.InternetConnectionEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.core.entity.InternetConnectionStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternetStatusChangeReceiverTest {

    @Test
    @Suppress("DEPRECATION")
    fun eachConnectivityChangeSendsWhetherANetworkIsActive() {
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val bus = EventRelay.BehaviorEventRelay<InternetConnectionEvent>()
        val events = bus.toObservable().test()
        val receiver = InternetStatusChangeReceiver(bus)

        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        events.assertValues(
            InternetConnectionEvent(InternetConnectionStatus.CONNECTED),
            InternetConnectionEvent(InternetConnectionStatus.NOT_CONNECTED)
        )
    }
}
