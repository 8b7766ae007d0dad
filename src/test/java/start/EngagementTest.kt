package start

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.driver.client.resources.R
import com.bluelinelabs.conductor.Controller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.ReferralScreen

/** Referral, loyalty, adventures, rewards, the driver score and badges, from the home tabs. */
class EngagementTest : AppFromStart() {

    private fun openTab(tabId: Int, tag: String): Fragment {
        signIn()
        val home = screen() as HomeScreen
        activity.findViewById<TextView>(tabId).performClick()
        waitFor { home.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.childFragmentManager.findFragmentByTag(tag)!!
    }

    private inline fun <reified C : Controller> shown(): C {
        waitFor { activity.fullScreenRouter.backstack.lastOrNull()?.controller.let { it is C && it.view != null } }
        return activity.fullScreenRouter.backstack.last().controller as C
    }

    @Test
    fun referringADriverAddsItToTheReferredList() {
        val referral = openTab(R.id.textview_home_tab_referral, "tab_REFERRAL") as ReferralScreen
        waitFor { referral.referralPromotionalTitle.text.toString() == "دوستانتان را معرفی کنید" }
        referral.phoneEditText.setText("0912")
        referral.nameEditText.setText("حسن کریمی")
        referral.buttonReferralSend.performClick()
        shown<DialogController>()
        assertEquals(0, backend.snapshot("referral").asJsonObject["referredUsers"].asJsonArray.size())

        activity.fullScreenRouter.handleBack()
        referral.phoneEditText.setText("09121112233")
        shadowOf(Looper.getMainLooper()).idle()
        referral.buttonReferralSend.performClick()
        waitFor { backend.snapshot("referral").asJsonObject["referredUsers"].asJsonArray.size() == 1 }
        waitFor { referral.phoneEditText.text.isEmpty() }
        shown<DialogController>()
    }
}
