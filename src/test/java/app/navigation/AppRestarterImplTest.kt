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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRestarterImplTest {

    @Test
    fun restartOpensTheRestartScreenInAFreshTaskAndTellsItWhetherToKillTheProcess() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        AppRestarterImpl().restartApp(activity, true)
        val afterLogout = shadowOf(activity).nextStartedActivity
        AppRestarterImpl().restartApp(activity, false)
        val plainRestart = shadowOf(activity).nextStartedActivity

        assertEquals(FakeActivityForRestart::class.java.name, afterLogout.component!!.className)
        assertTrue(afterLogout.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(true, afterLogout.getBooleanExtra(FakeActivityForRestart.KILL_APPLICATION, false))
        assertEquals(false, plainRestart.getBooleanExtra(FakeActivityForRestart.KILL_APPLICATION, true))
    }
}
