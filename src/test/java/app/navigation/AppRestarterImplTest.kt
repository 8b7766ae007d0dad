package app.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.ui.activity.FakeActivityForRestart

/** After a log-out the app starts afresh: a new task, and the restart screen told to end the process (start.AccountTest sees the screen open). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRestarterImplTest {

    @Test
    fun aRestartAfterLogOutOpensTheRestartScreenInAFreshTaskThatEndsTheProcess() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        AppRestarterImpl().restartApp(activity, true)

        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(FakeActivityForRestart::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(true, restart.getBooleanExtra(FakeActivityForRestart.KILL_APPLICATION, false))
    }
}
