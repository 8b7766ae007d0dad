package start

import androidx.activity.ComponentActivity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.google.firebase.messaging.RemoteMessage
import taxi.tap30.driver.DriverApplication
import taxi.tap30.driver.service.PushMessagingService
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.ProfileScreen
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import app.driver.client.resources.R
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.TestName
import org.junit.runner.RunWith
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Rect
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.feature.main.MainActivity
import taxi.tap30.driver.ui.controller.SplashScreen
import taxi.tap30.driver.ui.controller.VerificationCodeScreen
import taxi.tap30.driver.ui.widget.VerificationEditText
import java.time.Duration

/**
 * The app as a driver runs it, for the tests of its jobs: the stand-in backend on loopback, then
 * DriverApplication and MainActivity, driven through their own screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, SoundOnDevice::class])
abstract class AppFromStart {

    @get:Rule
    val test = TestName()

    private var pictures = 0

    lateinit var activity: MainActivity

    lateinit var controller: ActivityController<MainActivity>

    private val launched = mutableListOf<ActivityController<out ComponentActivity>>()

    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controller = it; launched += it }.setup().get().also { activity = it }

    /** Runs the activity that the app started with [intent], as Android does; it stops with the test, as the app's screens do. */
    fun <A : ComponentActivity> run(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()

    /** Android stops [shown], ends the process, and later starts the activity again from the state that it saved; the new one. */
    fun <A : ComponentActivity> startedAgainFromItsSavedState(shown: A): A {
        val saved = Bundle()
        launched.single { it.get() === shown }.pause().saveInstanceState(saved).stop().destroy()
        return Robolectric.buildActivity(shown.javaClass, shown.intent).also { launched += it }.setup(saved).get()
    }

    /** The fragment that the home navigation graph shows. */
    fun screen(): Fragment? = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .single().childFragmentManager.primaryNavigationFragment

    /** Types the phone number and the code that the backend texted, as the driver does; ends past the splash. */
    fun signIn(phone: String = PHONE): MainActivity {
        launch()
        waitFor { screen() is taxi.tap30.driver.ui.controller.LoginScreen }
        activity.findViewById<EditText>(R.id.edittext_signinphonenumber_number)!!.setText(phone)
        tap(activity.findViewById<View>(R.id.smartbutton_signinphonenumber)!!)
        waitFor { screen() is VerificationCodeScreen }
        activity.findViewById<VerificationEditText>(R.id.verificationedittext_signinverificationcode)!!.setText(backend.sentCode(phone))
        waitFor(seconds = 30) { screen() !is VerificationCodeScreen && screen() !is SplashScreen }
        return activity
    }

    /** Signs in and opens the home tab that [tabId] shows, as the driver does; the tab's fragment, once it has a view. */
    fun openTab(tabId: Int, tag: String): Fragment {
        signIn()
        val home = screen() as HomeScreen
        tap(activity.findViewById<TextView>(tabId))
        waitFor { home.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.childFragmentManager.findFragmentByTag(tag)!!
    }

    fun openProfileTab(): ProfileScreen = openTab(R.id.textview_home_tab_profile, "tab_PROFILE") as ProfileScreen

    /** The controller on top of the full-screen router, once it is of the given type and has a view. */
    inline fun <reified C : Controller> shown(): C {
        waitFor { activity.fullScreenRouter.backstack.lastOrNull()?.controller.let { it is C && it.view != null } }
        return activity.fullScreenRouter.backstack.last().controller as C
    }

    /**
     * Touches the middle of [view] as a driver's finger does, for [millis]: the view must be shown, about a finger
     * tall and inside its window, and the touch, handed to the window, must reach the view itself (not one that covers it).
     * With -Dstart.pictures=DIR each touch first draws the windows, the touched point marked, into DIR.
     */
    fun tap(view: View, millis: Long = 50) {
        shadowOf(Looper.getMainLooper()).idle()
        // A driver sees the control where the last frame laid it out, and first scrolls it into sight in a scrolling parent.
        if (view.isLayoutRequested) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        val root = view.rootView
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val onScreen = IntArray(2).also(view::getLocationOnScreen)
        picture("tap-$name", onScreen[0] + view.width / 2f, onScreen[1] + view.height / 2f)
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is ${view.height} px tall", view.height >= 40 * view.resources.displayMetrics.density)
        assertTrue("$name lies outside its window at $x,$y", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        val reached = java.util.concurrent.atomic.AtomicBoolean()
        val info = ReflectionHelpers.callInstanceMethod<Any>(view, "getListenerInfo")
        val own = ReflectionHelpers.getField<View.OnTouchListener?>(info, "mOnTouchListener")
        view.setOnTouchListener { v, event -> reached.set(true); own?.onTouch(v, event) ?: false }
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (millis > 50) waitFor { SystemClock.uptimeMillis() > down + millis }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        view.setOnTouchListener(own)
        assertTrue("the touch at the middle of $name reached another view", reached.get())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The device has a browser for web links, as a driver's phone does. */
    fun browserOnDevice() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** Taps a card item as a driver does: on its inner row, which holds its click listener. */
    fun tapCard(card: View) = tap(card.findViewById(R.id.rootItem)!!)

    /** Taps the control that shows [text] (the label or its clickable holder), once the screen shows it. */
    fun tapText(text: String) {
        waitFor { viewWithText(activity.window.decorView, text) != null }
        tap(generateSequence(viewWithText(activity.window.decorView, text)) { it.parent as? View }.firstOrNull { it.isClickable }
            ?: viewWithText(activity.window.decorView, text)!!)
    }

    /** The shown view in [root] whose text is [text], if any. */
    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The view of the visible fragment of type [F], once the app shows one. */
    inline fun <reified F : Fragment> shownScreen(): View {
        var view: View? = null
        waitFor { view = findFragment(activity.supportFragmentManager) { it is F && it.isVisible }?.view; view != null }
        return view!!
    }

    fun findFragment(fm: FragmentManager, match: (Fragment) -> Boolean): Fragment? =
        fm.fragments.firstOrNull(match) ?: fm.fragments.asSequence().mapNotNull { findFragment(it.childFragmentManager, match) }.firstOrNull()

    /** With -Dstart.pictures=DIR, draws what the windows show into DIR/<test>-<n>-<name>.png, a point marked if given. */
    fun picture(name: String, x: Float = -1f, y: Float = -1f) {
        val dir = System.getProperty("start.pictures") ?: return
        writeScreen(File(dir), "${javaClass.simpleName}.${test.methodName}-${++pictures}-$name", x, y)
    }

    /** The texts that the view and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A push message with its action and payload, as Firebase hands it to the app's messaging service; the service. */
    fun push(action: String, payload: String): PushMessagingService =
        Robolectric.buildService(PushMessagingService::class.java).create().get().also {
            it.onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com").addData("action", action).addData("payload", payload).build())
        }

    /** Runs the main looper while the app's background work goes on, until the condition holds ([seconds] at most). */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    /**
     * The build with the legacy help (the setting features.FaqNavigationFeature=false, README), whose FaqActivity shows
     * the legacy help screen: the system property that overrides the build's value, for this test alone.
     */
    fun withLegacyHelp() {
        System.setProperty(LEGACY_HELP, "false")
    }

    /** A device names the app's process after its package where the manifest names none; Robolectric leaves it null, which WorkManager reads as a secondary process. */
    @Before
    fun nameTheProcess() {
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
    }

    /** Android creates the providers that the manifest declares as the app's process starts (the process lifecycle's among them); Robolectric creates none. */
    @Before
    fun createDeclaredProviders() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
    }

    /** The driver leaves the app as the test ends: its shown screens stop. */
    @After
    fun stopApp() {
        // What the last tap posted runs first (the tap guard of the bound views re-arms there, for the next test too).
        shadowOf(Looper.getMainLooper()).idle()
        launched.forEach {
            val state = it.get().lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
        }
        buildsHelp?.let { System.setProperty(LEGACY_HELP, it) } ?: System.clearProperty(LEGACY_HELP)
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        // The process ends with the test: its lifecycle and the app's count of resumed activities, one a process, start the next test fresh.
        val process = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true, "mRegistry" to LifecycleRegistry(process))
            .forEach { (field, value) -> ReflectionHelpers.setField(process, field, value) }
        ReflectionHelpers.setStaticField(DriverApplication::class.java, "activityCount", 0)
    }

    companion object {
        const val PHONE = "09120000001"
        private const val LEGACY_HELP = "features.FaqNavigationFeature"
        /** The setting that the run was given, if any, which the next test has again. */
        private val buildsHelp: String? = System.getProperty(LEGACY_HELP)
        lateinit var backend: BackendServer

        /** Before the test's Application is made, which reads backend.url. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            System.setProperty("backend.url", backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /** The server starts again from its seed, as [edit] changes it, on the port that the app was given: it forgets what it knew, tokens included. */
        fun restartBackend(edit: (JsonObject) -> Unit = {}) {
            val seed = JsonParser.parseString(File(System.getProperty("backend.seed", BackendServer.SEED)).readText()).asJsonObject.also(edit)
            val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
            val port = URI(backend.url()).port
            backend.stop()
            // The port may take a moment to be free again.
            var server: BackendServer? = null
            repeat(50) { if (server == null) server = runCatching { BackendServer(file).start(port) }.getOrElse { Thread.sleep(100); null } }
            backend = server!!
        }
    }
}
