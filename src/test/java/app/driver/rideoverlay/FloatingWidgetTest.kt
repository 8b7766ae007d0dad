/*
 * Checks that FloatingWidgetController adds one window on SortOrder.DOWN from the lifecycle relay
 * and removes it on SortOrder.UP, but only while the settings report the floating widget enabled.
 * The settings come from a dynamic proxy, and the shadow window manager's views list shows what is
 * on screen.
 */
package app.driver.rideoverlay

import android.app.Application
import android.content.Context
import android.view.WindowManager
import app.bus.EventRelay
import app.drive.data.UserSettingsStore
import app.event.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.lang.reflect.Proxy

/** The floating widget: shown over other apps while the app is in the background, if the driver allows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatingWidgetTest {

    private val context = RuntimeEnvironment.getApplication()
    private val lifecycle = EventRelay.BehaviorEventRelay<SortOrder>()
    /**
     * The shadow of the application's WindowManager. Its views list counts the windows the
     * controller has added.
     */
    private val windows = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

    /**
     * isFloatingWidgetEnabled returns the given flag and every other method returns null, so the
     * controller may call only that method.
     */
    private fun settings(enabled: Boolean) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsStore::class.java)) { _, method, _ ->
            if (method.name == "isFloatingWidgetEnabled") enabled else null
        } as UserSettingsStore

    @Test
    fun theWidgetFollowsTheAppIntoTheBackgroundOnlyWhenAllowed() {
        // Overlay permission is granted, so only the setting decides whether the widget shows.
        ShadowSettings.setCanDrawOverlays(true)
        val allowed = FloatingWidgetController(lifecycle, context, settings(true)).apply { start() }

        lifecycle.send(SortOrder.DOWN)
        assertEquals(1, windows.views.size)
        lifecycle.send(SortOrder.UP)
        assertEquals(0, windows.views.size)
        // Stopping the first controller keeps it from reacting to the DOWN sent below, so the zero
        // count there comes from the disabled controller alone.
        allowed.stop()

        FloatingWidgetController(lifecycle, context, settings(false)).start()
        lifecycle.send(SortOrder.DOWN)
        assertEquals(0, windows.views.size)
    }
}
