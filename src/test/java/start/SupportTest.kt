package start

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.driver.client.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.feature.faq.FaqActivity
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.ProfileScreen

/** Support: the FAQ and tickets, call support, the clone-app report, tutorials, notices. */
class SupportTest : AppFromStart() {

    lateinit var faq: FaqActivity

    /** Signs in, opens the profile tab and taps support; the app starts FaqActivity, which is then run. */
    private fun openFaq(): FaqActivity {
        signIn()
        val home = screen() as HomeScreen
        activity.findViewById<TextView>(R.id.textview_home_tab_profile).performClick()
        waitFor { home.childFragmentManager.findFragmentByTag("tab_PROFILE")?.view != null }
        val profile = home.childFragmentManager.findFragmentByTag("tab_PROFILE") as ProfileScreen
        profile.callSupportCardItemView.findViewById<View>(R.id.rootItem).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, started.component!!.className)
        faq = Robolectric.buildActivity(FaqActivity::class.java, started).setup().get()
        return faq
    }

    private fun faqScreen(): Fragment? = (faq.supportFragmentManager.findFragmentById(R.id.faqNavHostContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun list(id: Int): RecyclerView = faqScreen()!!.requireView().findViewById(id)

    /** Taps the list's row at the index once the list shows it. */
    private fun tapRow(id: Int, index: Int) {
        waitFor { faqScreen()?.view?.findViewById<RecyclerView>(id)?.let { it.childCount > index } == true }
        list(id).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTicketOnAFaqQuestionReachesTheServer() {
        openFaq()
        tapRow(R.id.faqCategoryList, 0)
        waitFor { faqScreen() is ui.faq.FaqSubcategoryScreen }
        tapRow(R.id.faqSubcategoryList, 1)
        waitFor { faqScreen() is app.faq3.FaqQuestionsScreen }
        tapRow(R.id.faqQuestionsList, 0)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.TicketableQuestionDetails }
        faqScreen()!!.requireView().findViewById<View>(R.id.faqTicketableQuestionItemSubmitTicket).performClick()
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.submit.SubmitTicketScreen }
        val submit = faqScreen()!!.requireView().findViewById<View>(R.id.submitTicketListButton)
        waitFor { list(R.id.submitTicketList).childCount > 0 }
        assertEquals(false, submit.isEnabled)
        val rows = list(R.id.submitTicketList)
        rows.getChildAt(1).findViewById<EditText>(R.id.submitTicketInput).setText("50000")
        rows.getChildAt(3).findViewById<EditText>(R.id.submitTicketInput).setText("واریز نشده")
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { backend.snapshot("tickets").asJsonArray.size() == 2 }
        val ticket = backend.snapshot("tickets").asJsonArray[1].asJsonObject
        assertEquals("تسویه دیر شده است", ticket["title"].asString)
        assertEquals("واریز نشده", ticket["body"].asString)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.TicketableQuestionDetails }
    }
}
