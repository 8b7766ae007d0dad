/*
 * Runs the driver app's in-ride screens under Robolectric against a local backend that the tests
 * also reach over HTTP. Each test first takes a ride through the API with a second session token
 * from otherDevice, then signs the app in, starts BackgroundServices from the service intent the
 * app queued, and waits for DriveScreen before tapping its controls. InARide restarts the backend
 * before each test and destroys the service after it; its companion sends OkHttp calls and reads
 * ride state back from the backend's snapshot. Order matters: the ride must be taken before
 * inTheDriveScreen so that the start opens the drive screen, and startServices needs the app to
 * have queued the service first.
 */
package start

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import drive.sound.DriveNotifier
import app.driver.client.resources.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton
import taxi.tap30.driver.drive.features.cancellation.CancelDriveBottomSheetDialogFragment
import taxi.tap30.driver.drive.features.inride.DriveScreen
import taxi.tap30.driver.drive.features.needreroute.NeedsReRouteDialog
import taxi.tap30.driver.drive.features.routing.RouteSelectionBottomSheetDialogFragment
import taxi.tap30.driver.drive.features.upcomingdrive.UpcomingDriveIntroductionScreen
import taxi.tap30.driver.drive.ride_guidance.DriveGuidanceScreen
import taxi.tap30.driver.feature.faq.FaqActivity
import taxi.tap30.driver.feature.drive.rating.RateDriveScreen
import taxi.tap30.driver.service.BackgroundServices
import taxi.tap30.driver.ui.controller.HomeScreen
import java.io.File
import java.net.URI
import java.time.Duration

/** The jobs of a ride under way: the driver has taken a ride, so the start opens the drive screen. */
class DriveTest : InARide() {

    @Test
    fun theDriverStepsTheRideToItsEndAndGoesOnToRateIt() {
        // The ride is taken over the API before the app signs in, so the app finds a ride under
        // way when it starts.
        val ride = takeARide(otherDevice())
        inTheDriveScreen()
        tap(activity.findViewById(R.id.driveCallLayout))
        // The call control starts a dial intent to the number in the seeded ride;
        // nextStartedActivity also removes it from the shadow's queue.
        assertEquals("tel:09121111111", shadowOf(activity).nextStartedActivity.dataString)
        val button = activity.findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
        // Each hold steps the ride one status on, first DRIVER_ARRIVED and then ON_BOARD. The
        // label is read before the hold so the wait also needs a new button text, which shows the
        // app caught up with the backend and not only that the backend changed.
        for (status in listOf("DRIVER_ARRIVED", "ON_BOARD")) {
            val label = button.textView.text.toString()
            hold(R.id.driveStatusButton)
            waitFor { ride(ride)["status"].asString == status && button.textView.text.toString() != label }
        }
        // The third hold, with the passenger on board, finishes the ride; the app then opens the
        // rating screen and the backend holds FINISHED.
        hold(R.id.driveStatusButton)
        waitFor { screen() is RateDriveScreen }
        assertEquals("FINISHED", ride(ride)["status"].asString)
    }

    @Test
    fun theLinePassengerDoesNotShowUpInThePickUpTimeAndTheDriverSaysSo() {
        val device = otherDevice()
        // Switching the car category to LINE over the API before taking the ride makes the taken
        // ride the kind this test covers.
        call("PUT", "v2/driver/carCategory", """{"selectedCategoryType":"LINE"}""", device)
        val ride = takeARide(device)
        inTheDriveScreen()
        hold(R.id.driveStatusButton)
        waitFor { ride(ride)["status"].asString == "DRIVER_ARRIVED" }
        val noShow = activity.findViewById<View>(R.id.drivePassengerDidNotShowUpButton)
        // Right after arrival the no-show button is hidden; the timer layout must show before the
        // clock is moved on.
        assertFalse(noShow.isShown)
        waitFor { activity.findViewById<View>(R.id.driveTimerLayout).isShown }
        // Moves the main looper's clock two minutes on; the test expects that to be past the wait
        // after which the no-show button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitFor { noShow.isShown }
        // Holding the no-show button cancels the ride on the backend with the reason checked
        // below.
        hold(R.id.drivePassengerDidNotShowUpButton)
        waitFor { ride(ride)["status"].asString == "CANCELED" }
        assertEquals("PASSENGER_DID_NOT_SHOW_UP", ride(ride)["cancellationReason"].asString)
    }

    @Test
    fun thePassengerCancelsAndThePollingTellsTheDriverAndEndsTheDrive() {
        val device = otherDevice()
        val ride = takeARide(device)
        inTheDriveScreen()
        // The cancel goes to the backend only, never through the app, so the app has to find it
        // out by itself before it returns to HomeScreen.
        call("POST", "v2/ride/$ride/cancel", """{"cancellationReason":{"code":"PASSENGER_CANCELED"}}""", device)
        waitFor { screen() is HomeScreen }
        // The notice is read by the id the drive notifier uses for important notices; its text is
        // the cancelled string filled with the no-count ride text, plus a full stop.
        val notice = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(DriveNotifier.IMPORTANT_NOTIF_ID)
        val text = activity.getString(R.string.inridenotifications_cancelled, activity.getString(R.string.your_ride_no_count_text)) + "."
        assertEquals(text, notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theDriverReadsTheNextDrivesNoticeAndClosesItBackToTheRide() {
        // Gives the seeded second proposal a price of 34000, which the notice must show in Persian
        // digits with the Persian thousands separator.
        restartBackend { seed -> seed["proposals"].asJsonArray[1].asJsonObject.addProperty("price", 34000) }
        withTheNextDriveTaken(otherDevice())
        // The notice is a bottom sheet; singleOrNull keeps the wait going until exactly one such
        // sheet has a view.
        waitFor { sheets<UpcomingDriveIntroductionScreen>().singleOrNull()?.view != null }
        val notice = sheets<UpcomingDriveIntroductionScreen>().single().requireView()
        assertEquals("۳۴٬۰۰۰", notice.findViewById<TextView>(R.id.nextDrivePrice).text.toString())
        tap(notice.findViewById(R.id.nextDriveNotice))
        // Closing the notice must both remove the sheet and leave the upcoming drive layout shown;
        // a null layout counts as not shown.
        waitFor { sheets<UpcomingDriveIntroductionScreen>().isEmpty() && activity.findViewById<View>(R.id.upcomingDriveLayout)?.isShown == true }
    }

    @Test
    fun thePassengerCancelsWhileTheNextDriveIsTakenAndTheDriverGoesOnToIt() {
        // Gives the second proposal's origin a known address, so the test can find it in the drive
        // screen once that ride takes over.
        restartBackend { seed -> seed["proposals"].asJsonArray[1].asJsonObject["origin"].asJsonObject.addProperty("address", "تهران، میدان هفت تیر") }
        val device = otherDevice()
        val ride = withTheNextDriveTaken(device)
        // Cancelling the first ride while the next one is taken should move the drive screen on to
        // the next ride.
        call("POST", "v2/ride/$ride/cancel", """{"cancellationReason":{"code":"PASSENGER_CANCELED"}}""", device)
        // The as? cast and the ?. reads let the wait keep polling while another screen, or a
        // screen without a view, is up.
        waitFor { (screen() as? DriveScreen)?.view?.let { "تهران، میدان هفت تیر" in texts(it.findViewById(R.id.driveDestinationsRecyclerView)) } == true }
        picture("next")
    }

    @Test
    fun theDriverCancelsTheDriveWithAReason() {
        val ride = takeARide(otherDevice())
        inTheDriveScreen()
        tap(activity.findViewById(R.id.driveCancelTextView))
        val sheet = waitForSheet<CancelDriveBottomSheetDialogFragment>().requireView()
        val reasons = sheet.findViewById<RecyclerView>(R.id.cancelDriveReasonsRecyclerView)
        // The seeded reasons give two rows, and the cancel button stays disabled until one of them
        // is picked.
        waitFor { reasons.childCount == 2 }
        assertFalse(sheet.findViewById<View>(R.id.cancelDriveCancelTextView).isEnabled)
        // Picking the second row shows that reason's notice; cancelling then records CAR_BROKEN on
        // the backend.
        tap(reasons.getChildAt(1))
        assertEquals("تا یک ساعت درخواستی نمی‌گیرید", sheet.findViewById<TextView>(R.id.cancelDriveNoticeTextView).text.toString())
        tap(sheet.findViewById(R.id.cancelDriveCancelTextView))
        waitFor { screen() is HomeScreen }
        assertEquals("CAR_BROKEN", ride(ride)["cancellationReason"].asString)
    }

    @Test
    fun theDriverOpensTheWayToThePassengerInANavigationApp() {
        takeARide(otherDevice())
        inTheDriveScreen()
        // The routing control opens a chooser wrapping a navigation intent whose daddr query
        // parameter holds the pick-up point as latitude,longitude.
        tap(activity.findViewById(R.id.driveRoutingLayout))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("35.7575,51.41", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.getQueryParameter("daddr"))
    }

    @Test
    fun thePassengerOnBoardAddsAStopAndTheDriverReRoutesToTheChosenPlace() {
        val device = otherDevice()
        val ride = takeARide(device)
        // The ride is stepped to ON_BOARD over the API before the app opens, so the drive screen
        // starts with the passenger on board.
        for (status in listOf("DRIVER_ARRIVED", "ON_BOARD")) {
            call("POST", "v2/ride/$ride/status", """{"status":"$status"}""", device)
        }
        inTheDriveScreen()
        // Replacing the destinations with two places makes the app ask for a reroute; the dialog
        // names the address of the last place.
        call("PUT", "v2/ride/$ride/destinations", """{"destinations":[
            {"shortAddress":"انقلاب","address":"تهران، میدان انقلاب","location":{"latitude":35.701,"longitude":51.391}},
            {"shortAddress":"آزادی","address":"تهران، میدان آزادی","location":{"latitude":35.6997,"longitude":51.338}}]}""", device)
        val dialog = waitForSheet<NeedsReRouteDialog>().requireView()
        assertEquals("تهران، میدان آزادی", dialog.findViewById<TextView>(R.id.needsReRouteDialogAddress).text.toString())
        tap(dialog.findViewById(R.id.needsReRouteDialogButton))
        val places = waitForSheet<RouteSelectionBottomSheetDialogFragment>().requireView().findViewById<RecyclerView>(R.id.routingDialogPlacesRecyclerView)
        // The route sheet lists both new places; tapping the first row's title asks for the way to
        // that place, so daddr holds its coordinates.
        waitFor { places.childCount == 2 }
        tap(places.getChildAt(0).findViewById(R.id.routingItemTitleTextView))
        // The chooser starts only after the tap's work has run; peek leaves it in the queue for
        // the read that follows.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("35.701,51.391", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.getQueryParameter("daddr"))
    }

    @Test
    fun theDriverReadsTheRideGuide() {
        takeARide(otherDevice())
        inTheDriveScreen()
        tap(activity.findViewById(R.id.driveGuideLayout))
        waitFor { screen() is DriveGuidanceScreen }
        // The guide shows the seeded passenger's name once its content has loaded.
        waitFor { "سوار کردن مریم احمدی" in texts(screen()!!.requireView()) }
        picture("guide")
    }

    @Test
    fun theDriverAsksForHelpInTheRide() {
        val faq = rideHelp()
        // The ride's help must show the ride topic and leave out the account topic.
        waitFor { "سفر" in texts(faq.window.decorView) }
        assertFalse("حساب کاربری" in texts(faq.window.decorView))
    }

    @Test
    fun theDriverSendsAnSosTextFromTheRidesHelp() {
        withLegacyHelp()
        var faq = rideHelp()
        waitFor { faq.findViewById<View>(R.id.button_faq_sos) != null }
        tap(faq.findViewById(R.id.button_faq_sos))
        waitFor { "پیامک اضطراری فرستاده شود؟" in texts(faq.window.decorView) }
        // The confirm prompt must survive the activity being rebuilt from its saved state, so the
        // same wait runs again on the new instance.
        faq = startedAgainFromItsSavedState(faq) // the driver left the app, which Android ended meanwhile
        waitFor { "پیامک اضطراری فرستاده شود؟" in texts(faq.window.decorView) }
        // Runs the work posted by the rebuilt activity before the send button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tap(faq.findViewById(R.id.button_sos_send))
        val sms = shadowOf(faq).nextStartedActivity
        // Send opens an SMS intent with the emergency number, and its body must carry the same
        // number that the call control dials.
        assertEquals(Intent.ACTION_SENDTO to "smsto:110; ", sms.action to sms.dataString)
        assertTrue("09121111111" in sms.getStringExtra("sms_body")!!)
    }

    @Test
    fun theRidesHelpOffersNoSosWhereTheServerTurnsItOff() {
        // Turns SOS off in the seeded init config. The call view still shows, so its visibility
        // marks the help as loaded before the test checks that the SOS button is hidden.
        restartBackend { it.getAsJsonObject("init").getAsJsonObject("SOS").addProperty("enabled", false) }
        withLegacyHelp()
        val faq = rideHelp()
        waitFor { faq.findViewById<View>(R.id.view_faq_call)?.isShown == true }
        assertFalse(faq.findViewById<View>(R.id.button_faq_sos).isShown)
    }

    /** In a ride, the driver taps help; the app starts FaqActivity, which is then run. */
    private fun rideHelp(): FaqActivity {
        takeARide(otherDevice())
        inTheDriveScreen()
        tap(activity.findViewById(R.id.driveSupportLayout))
        // The help intent is taken off the queue and checked, then run builds FaqActivity from it.
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, help.component!!.className)
        return run(FaqActivity::class.java, help)
    }

    /** The passenger of the ride taken is on board and the driver has taken the next drive, then opens the app; the first ride's id. */
    private fun withTheNextDriveTaken(device: String): Int {
        // The first ride is put on board over the API before the second takeARide, which accepts
        // whatever offer the status reply then holds.
        val ride = takeARide(device)
        for (status in listOf("DRIVER_ARRIVED", "ON_BOARD")) {
            call("POST", "v2/ride/$ride/status", """{"status":"$status"}""", device)
        }
        takeARide(device)
        inTheDriveScreen()
        return ride
    }

    /** Signs the driver in and starts the background service; ends on the drive screen, a second after it shows (its controls take no tap sooner after the last). */
    private fun inTheDriveScreen() {
        // Sign-in comes first so that the app has queued the service start that startServices
        // reads.
        signIn()
        startServices()
        waitFor { screen() is DriveScreen }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The bottom sheet that the drive screen opened, once its view is up. */
    private inline fun <reified T : Fragment> waitForSheet(): T {
        // Waits for exactly one such sheet with a view, so a second copy, or one still being
        // built, keeps the wait going; single then throws if that has changed.
        waitFor { sheets<T>().singleOrNull()?.view != null }
        return sheets<T>().single()
    }
}

/**
 * The app of a driver who has taken a ride, with the background service that Android runs for it;
 * the ride is taken, and may be stepped, over the API as from another device of the driver.
 */
abstract class InARide : AppFromStart() {

    /**
     * Stays null until startServices runs, so stopServices does nothing after a test that never
     * started the service.
     */
    private var services: ServiceController<BackgroundServices>? = null

    /** Each test starts from the seeded state. */
    @Before
    fun seededBackend() = restartBackend()

    /** Starts the background service that the app asked for, as Android does. */
    fun startServices() {
        // Takes the service start the app queued and drives it through create and one start
        // command with flags 0 and start id 1.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        services = Robolectric.buildService(BackgroundServices::class.java, intent).create().startCommand(0, 1)
    }

    @After
    fun stopServices() {
        services?.destroy()
    }

    /** Holds the long-press button down until it takes the press, as the driver does. */
    fun hold(id: Int) = tap(activity.findViewById<View>(id).findViewById(R.id.longPressLoadingScalableLayout), 900)

    companion object {
        // One client shared by every call in the tests.
        private val http = OkHttpClient()

        // Sends the JSON body, or no body when it is null, to the backend's base URL plus the
        // path, with the token in x-authorization when given. The reply body must be present; it
        // is parsed as JSON and closed by use.
        fun call(method: String, path: String, body: String? = null, token: String? = null): JsonElement {
            val request = Request.Builder().url(backend.url() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
            token?.let { request.header("x-authorization", it) }
            return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
        }

        /** Signs the driver in over the API, as on another device of theirs; the session's token. */
        fun otherDevice(): String {
            // The first call asks the backend to send a code to PHONE; the second confirms with
            // the code the backend records as sent, and the token in the reply is returned.
            call("POST", "v2/user", """{"credential":{"phoneNumber":"$PHONE"}}""")
            return call("POST", "v2/user/confirm", """{"phoneNumber":"$PHONE","confirmation":{"code":"${backend.sentCode(PHONE)}"}}""")
                .asJsonObject["data"].asJsonObject["token"].asString
        }

        /** The driver takes the ride on offer, then goes offline so that no further proposal comes; the ride's id. */
        fun takeARide(device: String): Int {
            call("PUT", "v2/driver/status", """{"status":"ONLINE"}""", device)
            // Once the driver is ONLINE, the offer is read from daltaTia in the status reply; its
            // id is accepted and its rideId returned.
            val offer = call("GET", "v2/driver/status", token = device).asJsonObject["data"].asJsonObject["daltaTia"].asJsonObject
            call("POST", "v2/rideProposal/${offer["id"].asInt}/accept", "{}", device)
            call("PUT", "v2/driver/status", """{"status":"OFFLINE"}""", device)
            return offer["rideId"].asInt
        }

        /** Steps the ride to its end: arrived, passenger on board, finished. */
        fun finish(device: String, ride: Int) {
            // Each status is posted as its own call, in the order a ride runs.
            for (status in listOf("DRIVER_ARRIVED", "ON_BOARD", "FINISHED")) {
                call("POST", "v2/ride/$ride/status", """{"status":"$status"}""", device)
            }
        }

        /** The ride as the backend keeps it. */
        fun ride(id: Int): JsonObject = backend.snapshot("drives").asJsonArray
            .flatMap { it.asJsonObject["rides"].asJsonArray }.map { it.asJsonObject }.single { it["id"].asInt == id }
    }
}
