package start

import android.app.Service
import backend.BackendServer
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Before
import androidx.test.platform.app.InstrumentationRegistry
import android.content.Context
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import taxi.tap30.driver.drive.features.upcomingdrive.UpcomingDriveIntroductionScreen
import app.injection2.HomeController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import android.media.MediaPlayer
import taxi.tap30.driver.R
import taxi.tap30.driver.drive.features.inride.DriveScreen
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton
import taxi.tap30.driver.rideproposal.ui.UpcomingDriveProposalScreen
import taxi.tap30.driver.ui.controller.HomeScreen

/** Android stops the app's services as a test ends (AppFromStart stops its screens), so that no poller of this test calls the next test's server. */
fun AppFromStart.leaveApp() {
    runningServices.forEach { it.destroy() }
    runningServices.clear()
}

/** The services that the test's app runs, stopped when the driver leaves the app. */
private val runningServices = mutableListOf<ServiceController<out Service>>()

/** Runs the services that the app asked Android to start, as Android does. */
fun AppFromStart.runStartedServices() {
    val app = activity.application
    generateSequence { shadowOf(app).nextStartedService }.filter { it.component != null }.forEach { intent ->
        @Suppress("UNCHECKED_CAST")
        runningServices += Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
    }
}

/** Signs in and taps the home toggle to go online, as the driver does. */
fun AppFromStart.signInOnline() {
    // The app runs in its own main process, as a device's package manager names it (WorkManager runs work only there).
    RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
    signIn()
    runStartedServices()
    shadowOf(activity.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(activity.packageName, true)
    waitFor { screen() is HomeScreen && (screen() as HomeScreen).childFragmentManager.fragments.any { it is HomeController && it.view != null } }
    allowDrawingOverApps()
    tap((screen() as HomeScreen).childFragmentManager.fragments.filterIsInstance<HomeController>().single()
        .requireView().findViewById(R.id.btn_toggle_online_offline))
}

/** The sheets of type [T] that the home navigation graph shows over the screen. */
inline fun <reified T : Fragment> AppFromStart.sheets() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
    .single().childFragmentManager.fragments.filterIsInstance<T>()

/** The proposal sheet that the home navigation graph shows over the screen, if any. */
fun AppFromStart.proposal(): UpcomingDriveProposalScreen? = sheets<UpcomingDriveProposalScreen>().firstOrNull { it.view != null }

/** Accepts the proposal that the app shows, holding its button as the driver does, and waits for the drive screen. */
fun AppFromStart.acceptShownProposal() {
    waitFor { proposal() != null }
    tap(proposal()!!.requireView().findViewById<View>(R.id.longPressLoadingScalableLayout)!!, 900)
    waitFor { screen() is DriveScreen }
}

/** The ride proposal's jobs (issue 9), driven from the signed-in start. */
class ProposalTest : AppFromStart() {

    @Before
    fun seededBackend() = restartBackend()

    @After
    fun leave() = leaveApp()

    @Test
    fun anOfferedProposalIsShownAndAcceptedIntoTheDrive() {
        signInOnline()

        acceptShownProposal()

        assertEquals(5003, backend.snapshot("drives").asJsonArray.last().asJsonObject.get("activeRideId").asInt)
    }

    @Test
    fun aProposalClosedByTheDriverLeavesHimOnTheHome() {
        signInOnline()
        waitFor { proposal() != null }
        val drives = backend.snapshot("drives").asJsonArray.size()

        tap(proposal()!!.requireView().findViewById<View>(R.id.inRideDaltaTiaContainerCloseButton)!!)

        waitFor { proposal() == null && screen() is HomeScreen }
        assertEquals(drives, backend.snapshot("drives").asJsonArray.size())
    }

    @Test
    fun aReceivedProposalIsAcknowledgedToTheServer() {
        signInOnline()
        waitFor { proposal() != null }

        waitFor { backend.snapshot("proposals").asJsonArray[0].asJsonObject.has("ackSource") }
        assertEquals(101, backend.snapshot("proposals").asJsonArray[0].asJsonObject.get("id").asInt)
    }

    /** The ride's step as the server has it. */
    private fun rideStatus(rideId: Int) = backend.snapshot("drives").asJsonArray.flatMap { it.asJsonObject.getAsJsonArray("rides") }
        .single { it.asJsonObject.get("id").asInt == rideId }.asJsonObject.get("status").asString

    @Test
    fun aProposalTakenWhileThePassengerIsOnBoardBecomesTheUpcomingDrive() {
        // The driver has let the app draw over others, so the home's blocking request for it stays away from the drive screen.
        ShadowSettings.setCanDrawOverlays(true)
        signInOnline()
        acceptShownProposal()
        val drive = screen()!!
        val button = drive.requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)!!
        for (step in listOf("DRIVER_ARRIVED", "ON_BOARD")) {
            val before = button.textView.text.toString()
            tap(button.findViewById<View>(R.id.longPressLoadingScalableLayout)!!, 900)
            waitFor { rideStatus(5003) == step && button.textView.text.toString() != before }
        }

        waitFor { proposal() != null }
        tap(proposal()!!.requireView().findViewById<View>(R.id.longPressLoadingScalableLayout)!!, 900)

        // The sheet closes, and the notice of the next drive shows over the ride until the driver closes it.
        waitFor { proposal() == null && sheets<UpcomingDriveIntroductionScreen>().singleOrNull()?.view != null }
        val notice = sheets<UpcomingDriveIntroductionScreen>().single().requireView()
        assertEquals("۳۰٬۰۰۰", notice.findViewById<TextView>(R.id.nextDrivePrice).text.toString())
        tap(notice.findViewById(R.id.nextDriveNotice))
        waitFor { sheets<UpcomingDriveIntroductionScreen>().isEmpty() && drive.view?.findViewById<View>(R.id.upcomingDriveLayout)?.isShown == true }
        picture("upcoming")
        assertEquals("DRIVER_ASSIGNED", rideStatus(5004))
    }
}
