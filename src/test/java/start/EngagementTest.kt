/*
 * Runs the driver app from sign-in through the home tabs to the engagement screens and checks them
 * against the local backend's seeded data. Most tests reseed the backend with a change through
 * restartBackend before opening the app, then restart it again in a finally block so the next test
 * starts from the plain seed. Screens are reached by tapping views, and each check waits for the
 * screen, fragment or list rows to appear before reading them; the backend's snapshots show what
 * the app sent.
 */
package start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.driver2.DriverNpsViewModel
import app.driver2.Outcome
import app.paging.Loaded
import app.driver.client.resources.R
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import app.injection2.HomeController
import taxi.tap30.driver.feature.adventure.details.AdventureDetailsScreen
import taxi.tap30.driver.feature.adventure.list.AdventureListScreen
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.ReferralScreen
import taxi.tap30.driver.ui.controller.ProfileScreen
import taxi.tap30.driver.ui.controller.IncentivesController
import taxi.tap30.driver.ui.controller.LoyaltyController
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController
import taxi.tap30.driver.ui.controller.MissionDialogController
import taxi.tap30.driver.feature.justicecode.ui.home.NpsHomeScreen
import nps.args.NpsImprovementSuggestionScreen

/** Referral, loyalty, adventures, rewards, the driver score and badges, from the home tabs. */
class EngagementTest : AppFromStart() {

    /** The driver has let the app draw over others, so its prompt for that covers none of these screens. */
    @Before
    fun letTheAppDrawOverOthers() = ShadowSettings.setCanDrawOverlays(true)

    @Test
    fun aDriverJoinsTheLoyaltyClubFromHomeThenSeesItsLevelsAndIncentivesFromProfile() {
        // The driver's first level holds two incentives.
        restartBackend { seed ->
            seed.getAsJsonObject("loyalty").getAsJsonObject("levels").getAsJsonArray("levels")[0].asJsonObject.add("incentives", JsonParser.parseString(
                """[{"title":"سوخت ارزان","description":"تخفیف در جایگاه‌های سوخت","icon":{"url":""}},{"title":"بیمه","description":"بیمه‌ی درمان","icon":{"url":""}}]"""))
            // The club warns the driver of a fall in the score.
            seed.getAsJsonObject("loyalty").getAsJsonObject("joinedStatus").add("notifications", JsonParser.parseString(
                """[{"type":"WARNING","title":"امتیاز شما کم شد","description":"دو سفر لغو شده است"}]"""))
        }
        // The finally restores the plain seed whether the checks pass or fail, so the changed seed
        // never carries into later tests.
        try {
            signIn()
            val home = screen() as HomeScreen
            waitFor { home.childFragmentManager.findFragmentByTag("tab_HOME")?.view != null }
            // Looks the list up again on each call instead of holding one view, so every read sees
            // the tab's current view.
            fun messages() = home.childFragmentManager.findFragmentByTag("tab_HOME")!!.requireView()
                .findViewById<RecyclerView>(R.id.home_recyclerview_messages)
            val alertTitle = activity.getString(R.string.loyalty_alert_title)
            // Searches only the rows that are laid out as children, which is why the wait below
            // scrolls through the list.
            val alert = { (0 until messages().childCount).map { messages().getChildAt(it) }.firstOrNull {
                it.findViewById<TextView>(R.id.textview_notifackwithaction_title)?.text?.toString() == alertTitle } }
            // The driver scrolls the home messages until the club's alert shows.
            waitFor { (0 until messages().adapter!!.itemCount).any { messages().scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); alert() != null } }
            tap(alert()!!.findViewById(R.id.textview_notifackwithaction_button))
            val register = shown<LoyaltyRegisterController>()
            tap(register.joinButton)
            // Joining is checked on the backend's loyalty snapshot; after that the register screen
            // must leave the router's back stack and the alert must leave the home list.
            waitFor { backend.snapshot("loyalty").asJsonObject["joined"].asBoolean }
            waitFor { activity.fullScreenRouter.backstack.none { it.controller === register } }
            waitFor { alert() == null }

            tap(activity.findViewById(R.id.textview_home_tab_profile))
            waitFor { home.childFragmentManager.findFragmentByTag("tab_PROFILE")?.view != null }
            val profile = home.childFragmentManager.findFragmentByTag("tab_PROFILE") as ProfileScreen
            waitFor { profile.loyaltyCardItemView.visibility == View.VISIBLE }
            tap(profile.loyaltyCardItemView.findViewById(R.id.rootItem))
            val loyalty = shown<LoyaltyController>()
            // Two levels in the pager and a drawn mission card mean the club's data has loaded.
            waitFor { loyalty.viewPager.adapter?.count == 2 && loyalty.view!!.findViewById<View>(R.id.cardview_loyaltylevel_misssion) != null }
            waitFor { "امتیاز شما کم شد" in texts(loyalty.view!!) }
            tap(loyalty.view!!.findViewById(R.id.cardview_loyaltylevel_misssion))
            val mission = shown<MissionDialogController>()
            tap(mission.view!!.findViewById(R.id.textview_missiondialog_approve))
            // Approving closes the mission dialog, which leaves the loyalty screen on top of the
            // back stack.
            waitFor { activity.fullScreenRouter.backstack.last().controller === loyalty }
            tap(loyalty.view!!.findViewById(R.id.cardview_loyaltylevel_incentive))
            val incentives = shown<IncentivesController>()
            // The two seeded incentives give two rows; tapping the first opens a bottom sheet with
            // its description.
            waitFor { incentives.recyclerView.childCount == 2 }
            tap(incentives.recyclerView.getChildAt(0))
            assertTrue(incentives.bottomSheetView.isShown)
            assertEquals("تخفیف در جایگاه‌های سوخت", incentives.descriptionTextView.text.toString())
        } finally {
            restartBackend()
        }
    }

    @Test
    fun theDriverScoreOpensWithItsConduct() {
        // Seven badges: the score screen shows six until the driver asks for all.
        restartBackend { seed ->
            seed.getAsJsonObject("conduct").add("badges", JsonArray().apply {
                // Seven badges, one more than the six shown at first, so the toggle is seen adding
                // exactly one row.
                repeat(7) { add(JsonParser.parseString("""{"icon":{"imageUrl":"","thumbnailUrl":""},"text":"نشان $it","description":"","isEarned":true}""")) }
            })
        }
        try {
            openScoreScreen()
            val view = screen()!!.requireView()
            val score = view.findViewById<TextView>(R.id.driverNpsDriverRateDescription)
            // The description text appears only once the score has loaded, so the badge list is
            // read after it.
            waitFor { score.text.toString() == "رضایت مسافران" }
            val badges = view.findViewById<RecyclerView>(R.id.npsBadgesListList)
            waitFor { badges.childCount == 6 }
            tap(view.findViewById(R.id.npsBadgesListToggleButton))
            waitFor { badges.childCount == 7 }
            picture("conduct")
        } finally {
            restartBackend()
        }
    }

    @Test
    fun aConductThatFailsToLoadOffersARetry() {
        // The server sends the badges in a form the app can't read.
        restartBackend { seed -> seed.getAsJsonObject("conduct").addProperty("badges", 5) }
        try {
            openScoreScreen()
            val error = screen()!!.requireView().findViewById<View>(R.id.driverNpsErrorView)
            waitFor { error.isShown && error.findViewById<TextView>(R.id.errorDescription).text.isNotEmpty() }
            tap(error.findViewById(R.id.retryButton))
            // Retry hides the error at once while loading again; the same bad seed then shows the
            // error again.
            assertFalse(error.isShown)
            waitFor { error.isShown }
        } finally {
            restartBackend()
        }
    }

    @Test
    fun theScoreScreenOpensThePassengersSuggestionsAndBack() {
        restartBackend { seed ->
            seed.getAsJsonObject("conduct").add("improvementSuggestions", JsonParser.parseString(
                """[{"title":"ادب","color":"#E53935","description":"با مسافر آرام سخن بگویید."},{"title":"پاکیزگی","color":"#FB8C00","description":"خودرو را تمیز نگه دارید."}]"""))
        }
        try {
            openScoreScreen()
            val score = screen()!!.requireView()
            // The suggestion button is looked up until it exists, since it appears only after the
            // seeded suggestions have loaded.
            waitFor { score.findViewById<View>(R.id.improvementSuggestionButton) != null }
            tap(score.findViewById(R.id.improvementSuggestionButton))
            waitFor { screen() is NpsImprovementSuggestionScreen }
            val view = screen()!!.requireView()
            waitFor { texts(view).containsAll(listOf("ادب", "با مسافر آرام سخن بگویید.", "پاکیزگی", "خودرو را تمیز نگه دارید.")) }
            picture("suggestions")
            tap(view.findViewById(R.id.npsImprovementSuggestionBack))
            // Back from the suggestions returns to the score screen.
            waitFor { screen() is NpsHomeScreen }
        } finally {
            restartBackend()
        }
    }

    /** Opens the score screen from the profile's score card, once the profile has the score. */
    private fun openScoreScreen() {
        val profile = openProfileTab()
        // The tap is held back until npsLoaded holds for the profile.
        waitFor { profile.npsLoaded() }
        tap(profile.driverNpsLayout.findViewById(R.id.rootItem))
        waitFor { screen() is NpsHomeScreen }
    }

    /** The score the profile shows has come, and with it whether the conduct screen is on. */
    private fun ProfileScreen.npsLoaded() = ViewModelProvider(requireActivity()).get(DriverNpsViewModel::class.java)
        .let { it.currentState.nps is Loaded && it.getDriverNpsDestination() == Outcome.Resolved }

    /**
     * Signs in and returns the home tab fragment once its view has been made.
     */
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
        tap(quest)
        val host = screen()!!.childFragmentManager
        // The details open as a child fragment of the current screen, so the test waits for one
        // with a view there.
        waitFor { host.fragments.any { it is AdventureDetailsScreen && it.view != null } }
        val details = host.fragments.filterIsInstance<AdventureDetailsScreen>().single()
        waitFor { details.requireView().findViewById<TextView>(R.id.textview_questdetails_title).text == "چالش هفته" }
        val quests = details.requireView().findViewById<RecyclerView>(R.id.adventureListRecyclerView)
        // At least one quest row must be laid out before the list button is tapped.
        waitFor { quests.childCount > 0 }
        tap(details.requireView().findViewById(R.id.goToAdventureListButton))
        waitFor { host.fragments.any { it is AdventureListScreen && it.view != null } }
        val list = host.fragments.filterIsInstance<AdventureListScreen>().single().requireView().findViewById<RecyclerView>(R.id.recyclerview_quests)
        waitFor { list.childCount > 0 }
        picture("adventures")
    }

    @Test
    fun aCommissionFreeRewardShowsOnHome() {
        val home = homeTab().requireView()
        waitFor { home.findViewById<View>(R.id.commissionFreeLayout).visibility == View.VISIBLE }
        assertEquals("سفرهای بدون کمیسیون این هفته", home.findViewById<TextView>(R.id.commissionFreeTitle).text.toString())
        picture("reward")
    }

    @Test
    fun aBadgeEarnedByPushShowsOnHome() {
        val badge = """{"badge":{"icon":{"imageUrl":"","thumbnailUrl":""},"text":"راننده نمونه","description":"۱۰۰ سفر بی‌لغو","isEarned":true}}"""
        // The badge push is sent before sign-in; the home tab then shows it in a child fragment
        // tagged earned.
        push("NEW_EARNED_BADGE", badge)
        val home = homeTab()
        waitFor { home.childFragmentManager.findFragmentByTag("earned")?.view != null }
        assertTrue(texts(home.childFragmentManager.findFragmentByTag("earned")!!.requireView()).contains("راننده نمونه"))
        picture("badge")
    }

    @Test
    fun referringADriverAddsItToTheReferredListThatPagesByTen() {
        restartBackend { seed ->
            seed.getAsJsonObject("referral").add("referredUsers", JsonArray().apply {
                // Twelve referred users with phone numbers from 09120001000 up; the first page
                // shows ten, so the list must page to reach the rest.
                repeat(12) { add(JsonParser.parseString("""{"firstName":"راننده $it","lastName":"","phoneNumber":"0912000${1000 + it}","done":1,"total":20,"remainingDays":30,"color":"#43A047","status":"TODO"}""")) }
            })
        }
        try {
            val referral = openTab(R.id.textview_home_tab_referral, "tab_REFERRAL") as ReferralScreen
            waitFor { referral.referralPromotionalTitle.text.toString() == "دوستانتان را معرفی کنید" }
            waitFor { referral.referredUsersRecyclerView.adapter!!.itemCount == 10 }
            // A four-digit number is refused: the app shows a dialog and the backend list stays at
            // twelve.
            referral.phoneEditText.setText("0912")
            referral.nameEditText.setText("حسن کریمی")
            tap(referral.buttonReferralSend)
            shown<DialogController>()
            assertEquals(12, backend.snapshot("referral").asJsonObject["referredUsers"].asJsonArray.size())

            // Closes the dialog before the form is used again.
            activity.fullScreenRouter.handleBack()
            referral.phoneEditText.setText("09121112233")
            tap(referral.buttonReferralSend)
            // A full number is added on the backend, making thirteen, and the form's phone field
            // is then cleared.
            waitFor { backend.snapshot("referral").asJsonObject["referredUsers"].asJsonArray.size() == 13 }
            waitFor { referral.phoneEditText.text.isEmpty() }
            activity.fullScreenRouter.handleBack()

            // The driver scrolls to the end of the list, which brings the next page.
            referral.referralNestedScroll.run { scrollTo(0, getChildAt(0).height) }
            waitFor { referral.referredUsersRecyclerView.adapter!!.itemCount == 13 }
            // The row at index 12 is the thirteenth, which must be the new referral, so its call
            // button dials the number just sent.
            val last = referral.referredUsersRecyclerView.getChildAt(12)
            tap(last.findViewById(R.id.btn_call_referral))
            assertEquals("tel:09121112233", shadowOf(activity).nextStartedActivity.dataString)
        } finally {
            restartBackend()
        }
    }
}
