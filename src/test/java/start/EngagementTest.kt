package start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.driver2.DriverNpsViewModel
import app.driver2.Outcome
import app.paging.Loaded
import androidx.fragment.app.Fragment
import app.driver.client.resources.R
import com.bluelinelabs.conductor.Controller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.google.firebase.messaging.RemoteMessage
import taxi.tap30.driver.service.PushMessagingService
import app.injection2.HomeController
import taxi.tap30.driver.feature.adventure.details.AdventureDetailsScreen
import taxi.tap30.driver.feature.adventure.list.AdventureListScreen
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.ReferralScreen
import taxi.tap30.driver.ui.controller.ProfileScreen
import taxi.tap30.driver.ui.controller.LoyaltyController
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController
import taxi.tap30.driver.feature.justicecode.ui.home.NpsHomeScreen

/** Referral, loyalty, adventures, rewards, the driver score and badges, from the home tabs. */
@Config(qualifiers = "w360dp-h800dp")
class EngagementTest : AppFromStart() {

    private fun tap(card: View) {
        shadowOf(Looper.getMainLooper()).idle()
        card.findViewById<View>(R.id.rootItem).performClick()
    }

    @Test
    fun aDriverJoinsTheLoyaltyClubFromHomeThenSeesItsLevelsFromProfile() {
        signIn()
        val home = screen() as HomeScreen
        waitFor { home.childFragmentManager.findFragmentByTag("tab_HOME")?.view != null }
        fun messages() = home.childFragmentManager.findFragmentByTag("tab_HOME")!!.requireView()
            .findViewById<RecyclerView>(R.id.home_recyclerview_messages)
        val alertTitle = activity.getString(R.string.loyalty_alert_title)
        val alert = { (0 until messages().childCount).map { messages().getChildAt(it) }.firstOrNull {
            it.findViewById<TextView>(R.id.textview_notifackwithaction_title)?.text?.toString() == alertTitle } }
        // The driver scrolls the home messages until the club's alert shows.
        waitFor { (0 until messages().adapter!!.itemCount).any { messages().scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); alert() != null } }
        alert()!!.findViewById<View>(R.id.textview_notifackwithaction_button).performClick()
        val register = shown<LoyaltyRegisterController>()
        register.joinButton.performClick()
        waitFor { backend.snapshot("loyalty").asJsonObject["joined"].asBoolean }
        waitFor { activity.fullScreenRouter.backstack.none { it.controller === register } }
        waitFor { alert() == null }

        activity.findViewById<TextView>(R.id.textview_home_tab_profile).performClick()
        waitFor { home.childFragmentManager.findFragmentByTag("tab_PROFILE")?.view != null }
        val profile = home.childFragmentManager.findFragmentByTag("tab_PROFILE") as ProfileScreen
        waitFor { profile.loyaltyCardItemView.visibility == View.VISIBLE }
        tap(profile.loyaltyCardItemView)
        val loyalty = shown<LoyaltyController>()
        waitFor { loyalty.viewPager.adapter?.count == 2 }
    }

    @Test
    fun theDriverScoreOpensWithItsConduct() {
        val profile = openProfileTab()
        waitFor { profile.driverNpsLayout.findViewById<View>(R.id.rootItem) != null && profile.npsLoaded() }
        tap(profile.driverNpsLayout)
        waitFor { screen() is NpsHomeScreen }
        val score = screen()!!.requireView().findViewById<TextView>(R.id.driverNpsDriverRateDescription)
        waitFor { score.text.toString() == "رضایت مسافران" }
    }

    /** The score the profile shows has come, and with it whether the conduct screen is on. */
    private fun ProfileScreen.npsLoaded() = ViewModelProvider(requireActivity()).get(DriverNpsViewModel::class.java)
        .let { it.currentState.nps is Loaded && it.getDriverNpsDestination() == Outcome.Resolved }

    private fun homeTab(): HomeController {
        signIn()
        val home = screen() as HomeScreen
        waitFor { home.childFragmentManager.findFragmentByTag("tab_HOME")?.view != null }
        return home.childFragmentManager.findFragmentByTag("tab_HOME") as HomeController
    }

    @Test
    fun theActiveQuestOpensItsDetailsThenTheAdventureList() {
        val home = homeTab()
        val quest = home.requireView().findViewById<View>(R.id.activeQuestButton)
        waitFor { quest.visibility == View.VISIBLE }
        quest.performClick()
        val host = screen()!!.childFragmentManager
        waitFor { host.fragments.any { it is AdventureDetailsScreen && it.view != null } }
        val details = host.fragments.filterIsInstance<AdventureDetailsScreen>().single()
        waitFor { details.requireView().findViewById<TextView>(R.id.textview_questdetails_title).text == "چالش هفته" }
        details.requireView().findViewById<View>(R.id.goToAdventureListButton).performClick()
        waitFor { host.fragments.any { it is AdventureListScreen && it.view != null } }
        val list = host.fragments.filterIsInstance<AdventureListScreen>().single().requireView().findViewById<RecyclerView>(R.id.recyclerview_quests)
        waitFor { list.childCount > 0 }
    }

    @Test
    fun aCommissionFreeRewardShowsOnHome() {
        val home = homeTab().requireView()
        waitFor { home.findViewById<View>(R.id.commissionFreeLayout).visibility == View.VISIBLE }
        assertEquals("سفرهای بدون کمیسیون این هفته", home.findViewById<TextView>(R.id.commissionFreeTitle).text.toString())
    }

    @Test
    fun aBadgeEarnedByPushShowsOnHome() {
        val badge = """{"badge":{"icon":{"imageUrl":"","thumbnailUrl":""},"text":"راننده نمونه","description":"۱۰۰ سفر بی‌لغو","isEarned":true}}"""
        push("NEW_EARNED_BADGE", badge)
        val home = homeTab()
        waitFor { home.childFragmentManager.findFragmentByTag("earned")?.view != null }
        assertTrue(texts(home.childFragmentManager.findFragmentByTag("earned")!!.requireView()).contains("راننده نمونه"))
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
