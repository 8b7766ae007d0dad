/*
 * Shows a placeholder layout, waits 500 ms, then uses the Navigator from Koin to open the root
 * screen with a cleared back stack. If the intent's KILL_APPLICATION extra is true, the process
 * exits right after opening the root, so the app comes back in a new process.
 */
package taxi.tap30.driver.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityHolder
import app.ride.navactions.Navigator
import kotlin.system.exitProcess
import taxi.tap30.api.R
import org.koin.core.context.GlobalContext

class FakeActivityForRestart : AppCompatActivity() {
    companion object {
        const val KILL_APPLICATION = "kill_app"
        const val CHANGE_LAN = "change_lan"
    }

    /**
     * Read from the global Koin context when the activity is constructed, so Koin must already be
     * started by then.
     */
    private val koin = GlobalContext.get().koin
    private val rootService: Navigator by lazy { koin.get(Navigator::class, null, null) }

    // Reopens the root screen, then kills the process so the app starts fresh.
    private fun restartApplication(): Nothing {
        rootService.openRoot(ActivityHolder(this, true), clearStack = true)
        exitProcess(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_for_restart)

        // Handler() binds to the looper of the thread calling onCreate, which is the main thread,
        // so navigation runs there after the delay.
        Handler().postDelayed({
            // A missing extra counts as false, so that launch reopens the root without ending the
            // process.
            if (intent.getBooleanExtra(KILL_APPLICATION, false))
                restartApplication()
            else rootService.openRoot(ActivityHolder(this, true), clearStack = true)
        }, 500)
    }
}
