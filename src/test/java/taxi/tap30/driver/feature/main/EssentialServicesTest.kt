/*
 * Exercises the watch over GPS, internet and server by sending EssentialWorkingModuleEvent values
 * into a BehaviorEventRelay and advancing a TestScheduler that replaces RxJava's computation
 * scheduler. In one test, EssentialServicesViewManager drives a Conductor router attached to a
 * bare FragmentActivity, and the test reads the router's backstack. In the other,
 * EssentialModuleFraudMonitor posts notifications, which are counted through the
 * NotificationManager shadow. Time moves only inside report, so each assertion sees the state
 * after one event and its delay.
 */
package taxi.tap30.driver.feature.main

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.bus.EventRelay
import app.bus.UserBlockBus
import app.driver.rideoverlay.EssentialModuleFraudMonitor
import app.error2.DialogMessageType
import app.event.EssentialWorkingModuleEvent
import app.repository.FraudReportRepositoryImp
import com.bluelinelabs.conductor.Conductor
import core.prefs.PrefDelegate
import executor.PostExecutionThread
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.EssentialWorkingModuleStatus
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogType
import java.util.concurrent.TimeUnit

/** The watch over GPS, internet and server: the full-screen prompts and the GPS-spoof warning, fed by the module bus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EssentialServicesTest {

    /**
     * Time on this scheduler never moves by itself; only advanceTimeBy in report moves it.
     */
    private val clock = TestScheduler()
    private val modules = EventRelay.BehaviorEventRelay<EssentialWorkingModuleEvent>()
    /**
     * Trampoline runs delivery at once on the calling thread, so effects are visible as soon as
     * report returns.
     */
    private val now = object : PostExecutionThread {
        override fun getScheduler() = Schedulers.trampoline()
    }

    @Before
    fun useTestClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    /**
     * Puts back the default schedulers so that the test clock does not leak into other tests.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    private fun report(module: EssentialWorkingModule, worksWell: Boolean) {
        modules.send(EssentialWorkingModuleEvent(EssentialWorkingModuleStatus(module, worksWell)))
        // Advances the clock by 11 seconds after each event, so that any timed work scheduled on
        // the computation scheduler runs before the checks.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
    }

    @Test
    fun aFailingModuleGetsItsPromptUntilItWorksAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val router = Conductor.attachRouter(activity, container, null)
        EssentialServicesViewManager(activity, activity, UserBlockBus(), modules, router, now)

        report(EssentialWorkingModule.GPS_MODULE_STATUS, false)
        // single() requires exactly one controller on the backstack: the prompt for the failing
        // module.
        val prompt = router.backstack.single().controller as FullScreenDialogController
        assertEquals(DialogMessageType.GPS_MODULE_ERROR, (prompt.errorType as FullScreenDialogType).type)

        report(EssentialWorkingModule.GPS_MODULE_STATUS, true)
        // When GPS works again, the prompt is popped and the backstack is left empty.
        assertEquals(0, router.backstackSize)
    }

    @Test
    fun aDriveWithoutGpsRaisesTheSpoofWarningUntilGpsIsBack() {
        val context = RuntimeEnvironment.getApplication()
        PrefDelegate.init(context)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val monitor = EssentialModuleFraudMonitor(modules, context, FraudReportRepositoryImp(), statusStore())
        monitor.start()

        report(EssentialWorkingModule.GPS_MODULE_STATUS, false)
        // A failing GPS module leads to exactly one notification.
        assertEquals(1, notifications.allNotifications.size)

        report(EssentialWorkingModule.GPS_MODULE_STATUS, true)
        // Once GPS is back, that notification is gone.
        assertEquals(0, notifications.allNotifications.size)
    }

    private fun statusStore(): app.drive.data.DriverStatusStore =
        app.repository.DriverStatusRepository(RuntimeEnvironment.getApplication(), com.google.gson.Gson())
}
