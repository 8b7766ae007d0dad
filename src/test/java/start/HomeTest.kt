/*
 * Drives the home tab's jobs through the real activity. These are going online and offline, the
 * map's position, favourite destinations, demand layers, notices, prompts when GPS or the network
 * is lost, the floating widget, tips, tutorials and the background check. Before each test the
 * seed is reset with an empty proposals list, so no ride sheet covers the home unless a test
 * restarts the backend with the default seed. home() and toggle() look up the HomeController
 * inside the shown HomeScreen on every call, so they stay valid after the view is recreated. Views
 * that the home puts on the full-screen router are searched by dialogButton. allowDrawingOverApps
 * passes the overlay prompt when the driver has not yet granted that permission.
 */
package start

import android.app.NotificationManager
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.fullpage.TutorialHintScreen
import app.ui2.PromptType
import com.google.gson.JsonParser
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.TutorialController
import taxi.tap30.driver.ui.controller.CourseDetailController
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController
import org.junit.After
import com.google.gson.JsonArray
import org.junit.Before
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.Manifest
import android.location.Location
import android.location.LocationManager
import cartography.LatLng2
import com.zalrerex.cartographer.MapFragment
import org.robolectric.RuntimeEnvironment
import android.os.SystemClock
import android.provider.Settings
import android.view.WindowManager
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.ui.widget.notifack.BackgroundCheckNotifackView
import app.adapter.NotifackAdapter
import taxi.tap30.driver.viewmodel.NotifackViewModel
import app.injection2.HomeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.HomeScreen

/** The button with [text] of a dialog that the home shows over the window, if shown. */
fun AppFromStart.dialogButton(text: Int): Button? = activity.fullScreenRouter.backstack.mapNotNull { it.controller.view }
    .flatMap { root -> generateSequence(listOf(root)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }.flatten().toList() }
    .filterIsInstance<Button>().lastOrNull { it.text == activity.getString(text) }

/** The home asks a driver who has not yet let the app draw over other apps (its ride bubble): he taps its button, allows it in the settings and comes back. */
fun AppFromStart.allowDrawingOverApps() {
    // With the permission already granted the home never shows the prompt, so the function returns
    // instead of waiting for a button that never comes.
    if (Settings.canDrawOverlays(activity)) return
    waitFor { dialogButton(R.string.draw_over_apps_permission_button) != null }
    tap(dialogButton(R.string.draw_over_apps_permission_button)!!)
    // Tapping the prompt must launch the system's overlay permission screen for a result; the
    // assertion reads the next activity that Robolectric recorded as started.
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
    ShadowSettings.setCanDrawOverlays(true)
    // After the shadow grants the permission, a pause and resume stand in for returning from the
    // settings. The following wait expects the prompt to be gone.
    controller.pause().resume()
    waitFor { dialogButton(R.string.draw_over_apps_permission_button) == null }
}

/** The home tab's jobs (issue 8), driven from the signed-in start. */
class HomeTest : AppFromStart() {

    /** No ride is offered to the online driver, whose home a proposal sheet would cover, unless a test offers one. */
    @Before
    fun seededBackend() = restartBackend { it.add("proposals", JsonArray()) }

    @After
    fun leave() = leaveApp()

    /**
     * single() throws if the HomeScreen holds no HomeController or more than one, so a test fails
     * loudly instead of reading the wrong fragment.
     */
    private fun home(): HomeController = (screen() as HomeScreen).childFragmentManager.fragments.filterIsInstance<HomeController>().single()

    private fun toggle(): TextView = home().requireView().findViewById<TextView>(R.id.btn_toggle_online_offline)!!

    @Test
    fun theHomeMapGoesToWhereTheDeviceSaysTheDriverIs() {
        // The location permission must be granted before sign-in so that the home can start
        // listening to the location manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn()
        val gps = shadowOf(activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        waitFor {
            // The location is posted again on every retry, with a fresh time, so a fix sent before
            // the map started listening is not lost.
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.7401; longitude = 51.4021; time = System.currentTimeMillis() })
            val map = home().childFragmentManager.findFragmentById(R.id.homeMapFragment) as? MapFragment
            // The target is compared exactly, so the camera must sit on the simulated point itself
            // and not just near it.
            map?.handler?.cameraPosition?.target == LatLng2(35.7401, 51.4021)
        }
    }

    @Test
    fun goingOnlineAndOfflineReachesTheServerAndTheToggle() {
        signInOnline()

        // The toggle offering go offline means the driver is online. The server's status is then
        // checked to agree.
        waitFor { toggle().text == activity.getString(R.string.title_go_offline) }
        assertEquals("ONLINE", backend.snapshot("driver").asJsonObject.get("status").asString)

        tap(toggle())
        // Going offline asks for confirmation first, and the test taps its yes button.
        waitFor { confirmation() != null }
        tap(confirmation()!!)

        waitFor { toggle().text == activity.getString(R.string.title_go_online) }
        assertEquals("OFFLINE", backend.snapshot("driver").asJsonObject.get("status").asString)

        // Back from another tab, the home is as it was left: the driver goes online again by its toggle.
        tap(activity.findViewById(R.id.textview_home_tab_profile))
        // Switching to the profile tab and back must keep the same home, whose toggle still works.
        tap(activity.findViewById(R.id.textview_home_tab_home))
        tap(toggle())
        waitFor { toggle().text == activity.getString(R.string.title_go_offline) }
        assertEquals("ONLINE", backend.snapshot("driver").asJsonObject.get("status").asString)
    }

    /**
     * dialogButton picks the last matching button in backstack order, which is the topmost dialog.
     * The result is null while no confirmation is shown.
     */
    private fun confirmation(): Button? = dialogButton(R.string.confirmation_yes)

    @Test
    fun aFavouriteDestinationIsAddedAndActivatedFromTheHomeThenCancelledFromItsBanner() {
        signInOnline()
        // The favourite card appears only once the online home has loaded.
        waitFor { home().requireView().findViewById<View>(R.id.cardview_home_favorite)!!.isShown }

        tap(home().requireView().findViewById(R.id.cardview_home_favorite))
        // The list starts with one row, the seeded favourite, before any place is added.
        waitFor { (activity.findViewById<RecyclerView>(R.id.recyclerview_favoritedestinations)?.adapter?.itemCount ?: 0) == 1 }

        // He adds his work place: the point at the middle of the map, then its name.
        tap(activity.findViewById(R.id.favoriteheaderview_favorite_work))
        waitFor { activity.findViewById<View>(R.id.button_mapaddfavdest_selectlocation)?.isShown == true }
        // Selecting the location takes the point at the map's centre and opens the name form.
        tap(activity.findViewById(R.id.button_mapaddfavdest_selectlocation))
        waitFor { activity.findViewById<View>(R.id.edittext_favoritedetailsdestination)?.isShown == true }
        activity.findViewById<EditText>(R.id.edittext_favoritedetailsdestination).setText("دفتر")
        tap(activity.findViewById(R.id.button_favoritedetailsdestination))
        // The new place makes a second row. The backend's last entry must have the WORK category.
        waitFor { (activity.findViewById<RecyclerView>(R.id.recyclerview_favoritedestinations)?.adapter?.itemCount ?: 0) == 2 }
        assertEquals("WORK", backend.snapshot("favoriteDestinations").asJsonArray.last().asJsonObject.get("category").asString)

        // Tapping the home header asks to activate that favourite, and the yes action confirms.
        tap(activity.findViewById(R.id.favoriteheaderview_favorite_home))
        waitFor { activity.findViewById<View>(R.id.textview_activefavoritedestination_yesaction)?.isShown == true }
        tap(activity.findViewById(R.id.textview_activefavoritedestination_yesaction))

        waitFor { home().requireView().findViewById<View>(R.id.activefavoritedestinationview_home)!!.isShown }
        // The server's active favourite must be the one with id f1.
        assertEquals("f1", backend.snapshot("favoriteDestinationStatus").asJsonObject.getAsJsonObject("active").get("id").asString)

        tap(home().requireView().findViewById(R.id.imageview_activefavoritedestination_cancel))
        waitFor { activity.findViewById<View>(R.id.textview_cancelfavoritedestination_yesaction)?.isShown == true }
        tap(activity.findViewById(R.id.textview_cancelfavoritedestination_yesaction))

        waitFor { !home().requireView().findViewById<View>(R.id.activefavoritedestinationview_home)!!.isShown }
        // Cancelling removes the active key from the server's status altogether rather than
        // nulling it.
        assertEquals(false, backend.snapshot("favoriteDestinationStatus").asJsonObject.has("active"))
    }

    @Test
    fun theDemandAroundTheDriverIsShownOnTheMap() {
        signIn()
        // This test does not pre-grant the overlay permission, so it passes the home's prompt
        // first.
        allowDrawingOverApps()
        // heatmapColors reads HomeController's private heatmapLayers map by reflection, so
        // renaming that field or changing its key type breaks this check. The expected set holds
        // the two layer colours.
        waitFor { screen() is HomeScreen && heatmapColors() == setOf("#FF5252", "#FFC107") }
        picture("heatmap")
    }

    /** The colours of the demand layers that the home map shows. */
    private fun heatmapColors(): Set<String> =
        (HomeController::class.java.getDeclaredField("heatmapLayers").apply { isAccessible = true }.get(home()) as Map<*, *>).keys.map { it as String }.toSet()

    @Test
    fun theBackgroundCheckIsPaidFromTheDetailsOfItsNotice() {
        // The driver has let the app draw over other apps: the home asks nothing and fetches the check once.
        ShadowSettings.setCanDrawOverlays(true)
        signIn()
        // The notice is null until the list has scrolled to it and laid it out, so the wait
        // retries backgroundCheck.
        waitFor { screen() is HomeScreen && backgroundCheck()?.isShown == true }

        tap(backgroundCheck()!!.findViewById(R.id.textview_advancednotifack_moreDetails))
        waitFor { activity.findViewById<View>(R.id.framelayout_backgrounddetails_payment)?.isShown == true }
        // The details screen shows the fee taken from the server's background-check data.
        assertEquals("پرداخت ۵۰٬۰۰۰ تومان", activity.findViewById<TextView>(R.id.textview_backgrounddetails_payment).text.toString())
        tap(activity.findViewById(R.id.framelayout_backgrounddetails_payment))

        // The notice view stays, and only its payment row is hidden. A missing notice gives null,
        // so the wait keeps going.
        waitFor { backgroundCheck()?.findViewById<View>(R.id.linearlayout_advancednotifack_payment)?.isShown == false }
        assertEquals("PAID", backend.snapshot("background").asJsonObject.get("paymentStatus").asString)
    }

    /** The background-check notice in the home's message list, if shown. */
    private fun backgroundCheck(): BackgroundCheckNotifackView? {
        // The list is looked up again on each call because the home may have rebuilt its view.
        val list = home().requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages)!!
        // Other notices may stand above it, out of sight: the driver scrolls the list to it.
        (list.adapter as NotifackAdapter).getNotifacks().indexOfFirst { it is NotifackViewModel.BackgroundCheckNotifackViewModel }
            .takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
        // Only attached children are scanned, so this returns null until the scroll above has been
        // laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<BackgroundCheckNotifackView>().firstOrNull()
    }

    /**
     * Only the GPS provider is disabled through the shadow; other providers are left as they were.
     */
    private fun turnGpsOff() =
        shadowOf(activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

    @Test
    fun turningGpsOffWhileOnlineShowsTheFullScreenPrompt() {
        signInOnline()
        waitFor { toggle().text == activity.getString(R.string.title_go_offline) }

        // The driver is online at this point. The prompt is expected only in that state.
        turnGpsOff()

        // The prompt is pushed on the full-screen router, so it is checked as the top controller.
        waitFor { activity.fullScreenRouter.backstack.lastOrNull()?.controller is FullScreenDialogController }
        picture("gps-prompt")
    }

    @Test
    fun losingTheInternetWhileOnlineShowsTheFullScreenPrompt() {
        signInOnline()
        waitFor { toggle().text == activity.getString(R.string.title_go_offline) }

        val app = activity.application
        // Clearing the active network only changes what the shadow reports. The broadcast is what
        // tells the app's registered receivers.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        waitFor { activity.fullScreenRouter.backstack.lastOrNull()?.controller is FullScreenDialogController }
        picture("internet-prompt")
    }

    @Test
    fun drivingWithoutGpsRaisesTheSpoofWarning() {
        // Restarting without a customizer drops the empty proposals list from the Before step, so
        // the seed's ride can be offered and accepted.
        restartBackend() // the seed offers its ride
        signInOnline()
        acceptShownProposal()

        turnGpsOff()
        // The watch waits 10 s before it believes the GPS is off.
        val end = SystemClock.uptimeMillis() + 11_000
        waitFor { SystemClock.uptimeMillis() > end }

        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The spoof warning is looked up by its fixed notification id.
        waitFor { notifications.getNotification(1240129091) != null }
    }

    @Test
    fun theFloatingWidgetShowsWhileDrivingWithTheAppInTheBackground() {
        // The default seed offers a ride again. The overlay permission is left ungranted, so
        // signInOnline meets the prompt.
        restartBackend() // the seed offers its ride
        // A fresh install: the driver lets the app draw over other apps when the home asks.
        signInOnline()
        acceptShownProposal()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // The window count is taken while the app is in front, so only windows added after
        // backgrounding count.
        val shown = windows.views.size

        // Pausing and stopping through instrumentation puts the activity in the background without
        // finishing it.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity) }

        // Exactly one new window, the floating widget, must appear.
        waitFor { windows.views.size == shown + 1 }
        picture("widget")
    }

    @Test
    fun theHomeAsksOnceAtATimeToDrawOverOtherApps() {
        // No overlay permission is granted here, so the home keeps asking.
        signIn()
        // Twice the driver opens the settings from the prompt and comes back without allowing it.
        repeat(2) {
            waitFor { dialogButton(R.string.draw_over_apps_permission_button) != null }
            tap(dialogButton(R.string.draw_over_apps_permission_button)!!)
            // The full lifecycle from pause to resume stands in for leaving for the settings and
            // coming back without granting.
            controller.pause().stop().restart().start().resume()
        }
        waitFor { dialogButton(R.string.draw_over_apps_permission_button) != null }
        // After two returns, the backstack must still hold a single DialogController and not one
        // per resume.
        assertEquals(1, activity.fullScreenRouter.backstack.count { it.controller is DialogController })
    }

    @Test
    fun goingOnlineShowsTodaysTips() {
        restartBackend { seed ->
            seed.add("proposals", JsonArray())
            // The announcement flag and today's tip amount are seeded so that going online has a
            // tip dialog to show.
            seed.getAsJsonObject("features").getAsJsonObject("tipConfig").addProperty("showAnnouncement", true)
            seed.getAsJsonObject("tip").getAsJsonObject("earning").getAsJsonObject("today").addProperty("amount", 23000)
        }
        signInOnline()

        waitFor { tips() != null }
        // The amount is shown with Persian digits and a thousands separator.
        assertEquals("۲۳٬۰۰۰ تومان", tips()!!.findViewById<TextView>(R.id.tipHomeAmountText).text.toString())
        tap(tips()!!.findViewById(R.id.tipHomeDismiss))
        // The dialog is found by its fragment tag, and tips() returns null once dismissed.
        waitFor { tips() == null }
    }

    /** The dialog of today's tips, if shown. */
    private fun tips(): View? = (activity.supportFragmentManager.findFragmentByTag("homeTip") as? DialogFragment)?.view

    @Test
    fun theUnseenVideoNoticeOpensTheTutorialsAndBackLeavesThemWithTheVideoSeen() {
        ShadowSettings.setCanDrawOverlays(true)
        // A browser must exist on the device, for anything the tutorial screens open through an
        // intent.
        browserOnDevice()
        signIn()
        waitFor { screen() is HomeScreen && notice(PromptType.TUTORIAL_UNSEEN_VIDEO) != null }

        tap(notice(PromptType.TUTORIAL_UNSEEN_VIDEO)!!.findViewById(R.id.notifackActionTitle))
        // shown<TutorialController> returns the tutorials screen that the notice's action opened.
        val courses = shown<TutorialController>().view!!.findViewById<RecyclerView>(R.id.recyclerview_tutorial_courses)
        // The driver watches the one video that the notice counts.
        waitFor { courses.childCount == 1 }
        tap(courses.getChildAt(0))
        val videos = shown<CourseDetailController>().videosRecyclerView!!
        waitFor { videos.childCount == 1 }
        tap(videos.getChildAt(0))
        // The first video of the first course must be marked seen on the server before the test
        // leaves.
        waitFor { backend.snapshot("courses").asJsonArray[0].asJsonObject["videos"].asJsonArray[0].asJsonObject["seen"].asBoolean }
        activity.onBackPressed()
        // Two backs leave the course detail and then the tutorial list, emptying the full-screen
        // backstack.
        activity.onBackPressed()

        waitFor { activity.fullScreenRouter.backstack.isEmpty() }
        assertTrue(screen() is HomeScreen)
        // Back on the home, the unseen-video notice must disappear now that nothing is left
        // unseen.
        waitFor { notice(PromptType.TUTORIAL_UNSEEN_VIDEO) == null }
    }

    @Test
    fun anErrorAnswerToTheUnseenVideoCountLeavesTheHomeWithoutItsNotice() {
        // The server has no tutorials to count: it answers the count with an error.
        restartBackend { it.remove("courses") }
        // An exception that nothing catches reaches the app's crash handler, which hands it on to end the process.
        val crashes = mutableListOf<Throwable>()
        // The handler already installed is kept so that it can be chained and then restored.
        val appsHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The new handler records each crash and still forwards it, so the app's own handling
        // stays in place.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> crashes += error; appsHandler?.uncaughtException(thread, error) }
        try {
            ShadowSettings.setCanDrawOverlays(true)
            signIn()
            waitFor { screen() is HomeScreen && home().view != null }
            // Two seconds of main-looper time let the failed count request and any delayed work
            // run before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertEquals(null, notice(PromptType.TUTORIAL_UNSEEN_VIDEO))
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restoring the handler in finally keeps the wrapper from leaking into later tests
            // even if an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(appsHandler)
        }
    }

    /** The home's notice of [type], if any, which the driver scrolls the notice list to. */
    private fun notice(type: PromptType): View? {
        val list = home().requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages)!!
        // The notice is found by its type in the adapter's data. If the type is absent, this
        // returns null without scrolling.
        val at = (list.adapter as NotifackAdapter).getNotifacks().indexOfFirst { it.type == type }.takeIf { it >= 0 } ?: return null
        list.scrollToPosition(at)
        // Idling the main looper runs the layout pass that the scroll requested. The holder can
        // still be null if that row is not attached.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(at)?.itemView
    }

    @Test
    fun aFullPageTutorialFromTheServerShowsUntilTheDriverClosesIt() {
        restartBackend { seed ->
            seed.add("proposals", JsonArray())
            // A FULL_PAGE hint is added to the seed, with the title and dismiss text that the page
            // must show.
            seed.getAsJsonArray("hints").add(JsonParser.parseString("""{"key": "FULL_PAGE", "payload": {"title": "مقصد دلخواه", "description": "با مقصد دلخواه، سفرهای رو به خانه را بگیرید.",
                "imageLink": "", "dismissButtonText": "متوجه شدم", "helpLink": {"title": "بیشتر بدانید", "url": "https://example.org/help"}}}"""))
        }
        ShadowSettings.setCanDrawOverlays(true)
        signIn()
        // The hint page replaces the home as the shown screen; its view must exist before it is
        // read.
        waitFor { (screen() as? TutorialHintScreen)?.view != null }
        val page = screen()!!.requireView()
        assertEquals("مقصد دلخواه", page.findViewById<TextView>(R.id.tutorialHintTitle).text.toString())
        picture("tutorial-hint")

        tap(page.findViewById<Button>(R.id.tutorialHintDismiss))
        waitFor { screen() is HomeScreen }
        // Dismissing must report back to the server, which marks the last hint with a viewed
        // field.
        waitFor { backend.snapshot("hints").asJsonArray.last().asJsonObject.has("viewed") }
    }
}
