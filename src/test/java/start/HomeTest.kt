package start

import android.content.Context
import android.os.PowerManager
import android.widget.TextView
import app.injection2.HomeController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.HomeScreen

/** The home tab's jobs (issue 8), driven from the signed-in start. */
class HomeTest : AppFromStart() {

    private fun home(): HomeController = (screen() as HomeScreen).childFragmentManager.fragments.filterIsInstance<HomeController>().single()

    private fun toggle(): TextView = home().requireView().findViewById<TextView>(R.id.btn_toggle_online_offline)!!

    @Test
    fun theDashboardShowsTheDriverOffline() {
        signIn()
        waitFor { screen() is HomeScreen && toggle().text == activity.getString(R.string.title_go_online) }
    }

    @Test
    fun goingOnlineReachesTheServerAndTheToggle() {
        signIn()
        waitFor { screen() is HomeScreen && toggle().text == activity.getString(R.string.title_go_online) }
        shadowOf(activity.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(activity.packageName, true)

        toggle().performClick()

        waitFor { toggle().text == activity.getString(R.string.title_go_offline) }
        assertEquals("ONLINE", backend.snapshot("driver").asJsonObject.get("status").asString)
    }
}
