package app.navigation

import android.app.Activity
import android.content.Intent
import app.restart.AppRestarter
import taxi.tap30.driver.ui.activity.FakeActivityForRestart

/**
 * Restarts the app through FakeActivityForRestart, in a task of its own; on a fresh start the
 * process is killed too, so the app comes up as on its first launch.
 */
class AppRestarterImpl : AppRestarter {

    override fun restartApp(activity: Activity, isLoggedIn: Boolean) {
        activity.startActivity(
            Intent(activity, FakeActivityForRestart::class.java)
                .putExtra(FakeActivityForRestart.KILL_APPLICATION, isLoggedIn)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
