package start

import android.content.Context
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.ui.widget.notifack.BackgroundCheckNotifackView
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

    @Test
    fun theDemandAroundTheDriverIsShownOnTheMap() {
        signIn()
        waitFor { screen() is HomeScreen && heatmapColors() == setOf("#FF5252", "#FFC107") }
    }

    /** The colours of the demand layers that the home map shows. */
    private fun heatmapColors(): Set<String> =
        (HomeController::class.java.getDeclaredField("heatmapLayers").apply { isAccessible = true }.get(home()) as Map<*, *>).keys.map { it as String }.toSet()

    @Test
    fun theBackgroundCheckNoticeIsPaidFromTheHome() {
        signIn()
        repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        val list = home().requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages)!!
        val parent = list.parent as android.view.ViewGroup
        println("DEBUG parent h=" + parent.height + " " + (0 until parent.childCount).map { parent.getChildAt(it).let { v -> v.javaClass.simpleName + ":" + v.height + ":" + v.visibility } })
        println("DEBUG items=" + list.adapter?.itemCount + " children=" + list.childCount + " h=" + list.height + " w=" + list.width + " shown=" + list.isShown + " vis=" + list.visibility)
        waitFor { screen() is HomeScreen && backgroundCheck() != null }

        backgroundCheck()!!.findViewById<View>(R.id.linearlayout_advancednotifack_payment)!!.performClick()

        waitFor { backgroundCheck()?.findViewById<View>(R.id.linearlayout_advancednotifack_payment)?.isShown == false }
        assertEquals("PAID", backend.snapshot("background").asJsonObject.get("paymentStatus").asString)
    }

    /** The background-check notice in the home's message list, if shown. */
    private fun backgroundCheck(): BackgroundCheckNotifackView? {
        val list = home().requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<BackgroundCheckNotifackView>().firstOrNull()
    }
}
