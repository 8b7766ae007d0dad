/*
 * Checks that the restart screen, started with KILL_APPLICATION set to false, starts MainActivity
 * and finishes itself once the main looper has run its pending work.
 */
package start

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.feature.main.MainActivity
import taxi.tap30.driver.ui.activity.FakeActivityForRestart
import java.time.Duration

/** The restart screen that the app's restarter opens (a restart that keeps the process): it reopens the app's root. */
class DevToolsTest : AppFromStart() {

    @Test
    fun theRestartScreenReopensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // The extra set to false asks for the restart that keeps the process, the only case this
        // test covers.
        val restart = Robolectric.buildActivity(FakeActivityForRestart::class.java,
            Intent(app, FakeActivityForRestart::class.java).putExtra(FakeActivityForRestart.KILL_APPLICATION, false)).setup().get()
        // Moves the main looper's clock 600 ms on, so work posted with a delay up to then runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // nextStartedActivity takes the started intent off the shadow's queue; its component names
        // the activity that was opened.
        assertEquals(MainActivity::class.java.name, shadowOf(restart).nextStartedActivity.component!!.className)
        assertTrue(restart.isFinishing)
    }
}
