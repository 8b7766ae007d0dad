/*
 * Drives the revenue tab's money jobs through the real activity. These cover credit and
 * withdrawal, settlement mode, transactions, top-up through the bank page, the IBAN form, the fuel
 * calculator, tip rules and the revenue charts. Each test restarts the backend from its seed,
 * because some change the settlement or credit. revenueTab signs in with overlays already allowed
 * and opens the tab. settlementScreen goes on from there and clears the first-visit tooltip. Two
 * tests recreate the activity, and they reassign activity afterwards so that later lookups use the
 * new instance.
 */
package start

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import taxi.tap30.driver.ui.controller.BankResultActivity
import taxi.tap30.driver.ui.controller.CreditScreen
import taxi.tap30.driver.ui.controller.EditIbanScreen
import taxi.tap30.driver.ui.widget.CreditEditText
import taxi.tap30.driver.ui.widget.CreditIncreaseAmount
import taxi.tap30.driver.ui.widget.CardItemView
import tip.TipMoreInfoDialog
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.NoticeDialogScreen
import taxi.tap30.driver.ui.controller.RevenueScreen
import taxi.tap30.driver.ui.controller.SettlementConfigScreen
import taxi.tap30.driver.ui.controller.TransactionsScreen
import taxi.tap30.driver.ui.controller.RevenueDetailsScreen
import taxi.tap30.driver.ui.controller.WeeklyRevenueScreen
import com.github.mikephil.charting.charts.BarChart
import taxi.tap30.driver.ui.controller.TraversedDistanceCalculatorScreen
import androidx.recyclerview.widget.RecyclerView
import android.widget.RadioButton
import com.google.android.material.tabs.TabLayout
import org.robolectric.util.ReflectionHelpers
import taxi.tap30.driver.ui.controller.MonthlyRevenueScreen
import taxi.tap30.driver.corelegacy.controller.DialogFragment
import java.time.Duration
import java.time.Instant

/** The money jobs, from the home tabs as a driver reaches them. */
class MoneyTest : AppFromStart() {

    /** Each test starts from the seed: some of them change the settlement. */
    @Before
    fun seededBackend() = restartBackend()

    @Test
    fun earningsTabShowsTheCreditAndAnOnDemandDriverWithdrawsItOnce() {
        // tab is a var because each return to the revenue screen is looked up afresh.
        var tab = revenueTab()
        // The wait ends only when the seeded credit is shown, not just any text.
        waitFor { tab.findViewById<TextView>(R.id.textview_revenue_credit)!!.text.toString() == "۱۵۰۰۰۰" }
        assertFalse(tab.findViewById<View>(R.id.cardview_revenue_withdraw)!!.isShown) // a daily driver withdraws nothing

        // The first visit to the settlement screen shows a tooltip, which must be tapped away
        // before the radio buttons can be reached.
        tapCard(tab.findViewById(R.id.carditemview_revenue_settlementsettings)!!)
        val settlement = shownScreen<SettlementConfigScreen>()
        val tutorial = settlement.findViewById<View>(R.id.settlementConfigTutorialTooltipView)!!
        waitFor { tutorial.isShown } // the first visit shows the tutorial, which the driver taps away
        tap(tutorial)
        val onDemand = settlement.findViewById<RadioButton>(R.id.radiobutton_settlement_ondemand)!!
        tap(onDemand)
        tapText("نه") // the driver thinks again: the screen beneath keeps the daily mode
        // Answering no must leave daily checked and on-demand unchecked.
        assertTrue(settlement.findViewById<RadioButton>(R.id.radiobutton_settlement_daily)!!.isChecked && !onDemand.isChecked)
        tap(onDemand)
        tapText("بله")
        // The mode change is confirmed by the server's settlement type and not only by the radio
        // state.
        waitFor { backend.snapshot("settlement").asJsonObject["settlementSetting"].asJsonObject["type"].asString == "ON_DEMAND" }
        tap(shownScreen<SettlementConfigScreen>().findViewById(R.id.imageview_settlement_back)!!)

        tab = shownScreen<RevenueScreen>()
        waitFor { tab.findViewById<View>(R.id.cardview_revenue_withdraw)!!.isShown }
        // The withdraw card appears only for an on-demand driver. Withdrawing shows a notice, and
        // its neutral button closes it.
        tap(tab.findViewById(R.id.cardview_revenue_withdraw)!!)
        tap(shownScreen<NoticeDialogScreen>().findViewById(R.id.cardview_noticedialog_neutralbutton)!!)
        // The whole balance is withdrawn, so the server's balance becomes zero.
        assertEquals("0", backend.snapshot("credit").asJsonObject["balance"].asString)

        tab = shownScreen<RevenueScreen>()
        // Both the zero credit and the withdraw card must show before the second try.
        waitFor { tab.findViewById<TextView>(R.id.textview_revenue_credit)!!.text.toString() == "۰" && tab.findViewById<View>(R.id.cardview_revenue_withdraw)!!.isShown }
        tap(tab.findViewById(R.id.cardview_revenue_withdraw)!!)
        val error = shownScreen<NoticeDialogScreen>()
        // With nothing to withdraw, the notice shows the refusal message.
        assertEquals("اعتبار کافی برای تسویه ندارید", error.findViewById<TextView>(R.id.textview_noticedialog_description)!!.text.toString())
        picture("withdraw-refused")
    }

    @Test
    fun aPendingSettlementShowsAsUpdatingUntilTheServerTakesAChange() {
        // The seeded setting is marked PENDING, so the screen opens showing that it is updating.
        restartBackend { it["settlement"].asJsonObject["settlementSetting"].asJsonObject.addProperty("status", "PENDING") }
        val settlement = settlementScreen()
        val updating = settlement.findViewById<View>(R.id.imageview_settlement_updating)!!
        assertTrue(updating.isShown)
        tap(settlement.findViewById(R.id.radiobutton_settlement_ondemand)!!)
        tapText("بله")
        // The title switches to the on-demand title once the server accepts the change, and only
        // then does the updating icon go.
        waitFor { settlement.findViewById<TextView>(R.id.textview_settlement_title)!!.text.toString() == activity.getString(R.string.ondemand_title) }
        assertFalse(updating.isShown)
    }

    @Test
    fun aSettlementQuestionOpenWhenTheScreenTurnsGoesAndTheDriverCanAskAgain() {
        var settlement = settlementScreen()
        tap(settlement.findViewById(R.id.radiobutton_settlement_ondemand)!!)
        waitFor { viewWithText(activity.window.decorView, "بله") != null }
        // Recreating the activity stands in for a rotation, and the new instance is kept for later
        // lookups.
        activity = controller.recreate().get() // the screen turns
        settlement = shownScreen<SettlementConfigScreen>()
        // Idling the main looper lets fragment restoration finish before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // A restored question with no handler behind it would remain as a DialogFragment, so none
        // may be present.
        assertNull(findFragment(activity.supportFragmentManager) { it is DialogFragment }) // no empty question that nothing answers
        tap(settlement.findViewById(R.id.radiobutton_settlement_ondemand)!!)
        tapText("بله")
        waitFor { backend.snapshot("settlement").asJsonObject["settlementSetting"].asJsonObject["type"].asString == "ON_DEMAND" }
    }

    @Test
    fun transactionsListTheCreditHistoryByDay() {
        val tab = revenueTab()
        // Holding the lock on the backend's private state object keeps any server work that locks
        // the same object waiting until the loading view has been seen. The lookup is by the field
        // name, so renaming it breaks the test.
        val loading = synchronized(ReflectionHelpers.getField<Any>(backend, "state")) { // the server answers once the loading shows
            tapCard(tab.findViewById(R.id.carditemview_revenue_transactions)!!)
            shownScreen<TransactionsScreen>().findViewById<View>(R.id.progressbar_transactions_loading)!!.also { waitFor { it.isShown } }
        }
        val list = shownScreen<TransactionsScreen>().findViewById<RecyclerView>(R.id.recyclerview_transactions)!!
        // Each transaction's ISO timestamp is cut to its date part, so the list groups rows by
        // day.
        val days = backend.snapshot("transactions").asJsonArray.map { it.asJsonObject["date"].asString.take(10) }
        // The outer list has one row per distinct day. The loading view must be gone as well.
        waitFor { list.adapter?.itemCount == days.distinct().size && list.findViewHolderForAdapterPosition(0) != null && !loading.isShown }
        val newestDay = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerview_transactions_item)!!
        // The first row holds the newest day. Dates in this form sort chronologically as strings.
        // For example, three transactions over two days, two of them on the later day, give two
        // outer rows and two inner rows.
        assertEquals(days.count { it == days.maxOrNull() }, newestDay.adapter!!.itemCount)
        picture("transactions")
    }

    @Test
    fun creditTopUpRefusesTooLittleThenPaysThroughTheBankPage() {
        tap(revenueTab().findViewById(R.id.cardview_revenue_increasecredit)!!)
        val screen = shownScreen<CreditScreen>()
        waitFor { screen.findViewById<TextView>(R.id.textview_credit_currentcredit)!!.text.isNotEmpty() }
        val amount = screen.findViewById<CreditEditText>(R.id.creditedittext_credit)!!.editText!!
        val pay = screen.findViewById<View>(R.id.button_credit)!!
        // An amount below the minimum is refused with the minimum-amount message, and no payment
        // is made.
        amount.setText("500")
        tap(pay)
        waitFor { viewWithText(activity.window.decorView, activity.getString(R.string.minimum_credit_increase)) != null }
        shadowOf(Looper.getMainLooper()).idle() // a moment passes before the next tap

        tap(screen.findViewById<CreditIncreaseAmount>(R.id.creditincreaseamount_credit)!!.creditButtons[0]) // 20,000
        tap(pay)
        var toBank: Intent? = null
        waitFor {
            // Started activities are drained until the bank activity appears. Once found, the
            // intent is kept across retries, because nextStartedActivity removes what it returns.
            toBank = toBank ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == BankResultActivity::class.java.name }
            toBank != null
        }
        // The token extra is the bank page's address; the bank activity opens it below.
        val page = toBank!!.getStringExtra(BankResultActivity.EXTRA_TOKEN)!!
        // Exactly one payment, for the chosen preset, must reach the server.
        assertEquals(20000, backend.snapshot("payments").asJsonArray.single().asJsonObject["amount"].asInt)

        // The device has a browser for the bank page; the bank answers through the app's return address.
        browserOnDevice()
        // The bank activity is built from the intent the app sent, as the system would start it.
        val bank = Robolectric.buildActivity(BankResultActivity::class.java, toBank!!).setup()
        // The bank activity must open the page from the token in a browser.
        assertEquals(Uri.parse(page), shadowOf(bank.get()).nextStartedActivity.data)
        // The bank's answer arrives as a new view intent carrying the VERIFIED status.
        bank.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tap30driver://payment?status=VERIFIED")))
        // The bank activity's result is passed to the main activity as the result of its request.
        shadowOf(activity).receiveResult(toBank!!, shadowOf(bank.get()).resultCode, shadowOf(bank.get()).resultIntent)
        waitFor { viewWithText(activity.window.decorView, activity.getString(R.string.transaction_was_success)) != null }
    }

    @Test
    fun aWrongIbanShowsTheServersMessageAndARightOneIsSaved() {
        tapCard(revenueTab().findViewById(R.id.carditemview_revenue_bankingaccount)!!)
        var screen = shownScreen<EditIbanScreen>()
        // the saved account fills the form
        assertEquals("علی", screen.findViewById<TextView>(R.id.textinputedittext_editiban_firstname)!!.text.toString())
        assertEquals("رضایی", screen.findViewById<TextView>(R.id.textinputedittext_editiban_lastname)!!.text.toString())
        // An IBAN the server rejects, whose error message the notice must show.
        screen.findViewById<TextView>(R.id.textinputedittext_editiban_ibannumber)!!.text = "IR02999"
        tap(screen.findViewById(R.id.cardview_editiban_confirmbutton)!!)
        val error = shownScreen<NoticeDialogScreen>()
        assertEquals("شماره شبا درست نیست", error.findViewById<TextView>(R.id.textview_noticedialog_description)!!.text.toString())
        tap(error.findViewById(R.id.cardview_noticedialog_neutralbutton)!!)

        screen = shownScreen<EditIbanScreen>()
        // A valid IBAN is accepted and confirmed in a dialog over the screen.
        screen.findViewById<TextView>(R.id.textinputedittext_editiban_ibannumber)!!.text = "IR020120000000000000000001"
        tap(screen.findViewById(R.id.cardview_editiban_confirmbutton)!!)
        tap(viewWithText(shownScreen<DialogFragment>(), activity.getString(R.string.confirm))!!) // the dialog over the screen
        // The new IBAN must be saved on the server, after which the app returns to the revenue
        // screen.
        waitFor { backend.snapshot("settlement").asJsonObject["bankingInfo"].asJsonObject["iban"].asString == "IR020120000000000000000001" }
        shownScreen<RevenueScreen>()
    }

    @Test
    fun theIbanFormKeepsWhatWasTypedWhenTheActivityIsMadeAgain() {
        tapCard(revenueTab().findViewById(R.id.carditemview_revenue_bankingaccount)!!)
        val iban = shownScreen<EditIbanScreen>().findViewById<TextView>(R.id.textinputedittext_editiban_ibannumber)!!
        iban.text = "IR0201200000"
        val typed = iban.text.toString()
        // The typed text must survive recreation even though it was never saved.
        activity = controller.recreate().get() // the screen turns
        assertEquals(typed, shownScreen<EditIbanScreen>().findViewById<TextView>(R.id.textinputedittext_editiban_ibannumber)!!.text.toString())
    }

    @Test
    fun fuelCalculatorPricesTheDistanceTheDriverTypes() {
        val card = revenueTab().findViewById<View>(R.id.revenueTraversedDistanceContainer)!!
        // The distance card shows only once the revenue tab has loaded.
        waitFor { card.isShown }
        tap(card)
        val screen = shownScreen<TraversedDistanceCalculatorScreen>()
        waitFor { screen.findViewById<TextView>(R.id.revenueTraversedDistanceTitle)!!.text.toString() == "محاسبه سوخت" }
        screen.findViewById<TextView>(R.id.revenueTraversedDistanceInput)!!.text = "100"
        // The hybrid switch changes the rates used, so both results below are for a hybrid car.
        tap(screen.findViewById(R.id.revenueTraversedDistanceHybridSwitch)!!)
        // The expected values are shown with Persian digits.
        assertEquals("۵", screen.findViewById<TextView>(R.id.revenueTraversedDistanceGasEqValue)!!.text.toString())
        assertEquals("۷۵۰۰", screen.findViewById<TextView>(R.id.revenueTraversedDistancePaymentValue)!!.text.toString())
        picture("fuel")
    }

    @Test
    fun tipCardOpensTheTipRules() {
        val card = revenueTab().findViewById<CardItemView>(R.id.carditemview_tip_details)!!
        // The tip card appears only once the tab has loaded.
        waitFor { card.isShown }
        tapCard(card)
        val rules = shownScreen<TipMoreInfoDialog>()
        assertEquals("انعام", rules.findViewById<TextView>(R.id.tipMoreInfoRulesTitle)!!.text.toString())
        val list = rules.findViewById<RecyclerView>(R.id.tipMoreInfoRuleList)!!
        // The single rule row must be laid out and visible before the count is checked.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        assertEquals(1, list.adapter!!.itemCount)
        picture("tip-rules")
    }

    @Test
    fun revenueDetailShowsTheServersTotalsAndCharts() {
        // The first drive is moved ten days back, out of this week, so this week's total is zero.
        restartBackend { it["drives"].asJsonArray[0].asJsonObject.addProperty("finishedAt", Instant.now().minus(Duration.ofDays(10)).toString()) } // a drive of the week before this one
        tapCard(revenueTab().findViewById(R.id.carditemview_revenue_details)!!)
        val screen = shownScreen<RevenueDetailsScreen>()
        val week = screen.findViewById<TextView>(R.id.textview_revenuedetails_thisweekvalue)!!
        waitFor { week.text.isNotEmpty() }
        assertEquals("۰ تومان", week.text.toString()) // the seeded drives are older than this week
        val weekly = shownScreen<WeeklyRevenueScreen>().findViewById<BarChart>(R.id.barchart_weekly)!!
        waitFor { weekly.data != null }
        // The weekly chart has one entry per day of the week.
        assertEquals(7, weekly.data.dataSets.single().entries.size)
        // Tab index 1 is the monthly chart.
        tap(screen.findViewById<TabLayout>(R.id.tablayout_revenuedetails)!!.getTabAt(1)!!.view) // monthly
        val monthly = shownScreen<MonthlyRevenueScreen>().findViewById<BarChart>(R.id.barchart_monthly)!!
        waitFor { monthly.data != null }
        // Five weekly bars end with this week. The moved drive's amount falls at index 3, the week
        // before this one.
        assertEquals(listOf(0f, 0f, 0f, 44200f, 0f), monthly.data.dataSets.single().entries.map { it.y }) // four past weeks, then this one
        picture("revenue-detail")
    }

    /** Opens the settlement screen from the revenue tab once the credit shows, and taps its first-visit tutorial away. */
    private fun settlementScreen(): View {
        val tab = revenueTab()
        // The wait on the seeded credit makes sure the tab's data has loaded before the settlement
        // card is tapped.
        waitFor { tab.findViewById<TextView>(R.id.textview_revenue_credit)!!.text.toString() == "۱۵۰۰۰۰" }
        tapCard(tab.findViewById(R.id.carditemview_revenue_settlementsettings)!!)
        val settlement = shownScreen<SettlementConfigScreen>()
        val tutorial = settlement.findViewById<View>(R.id.settlementConfigTutorialTooltipView)!!
        waitFor { tutorial.isShown }
        // The tooltip covers the screen on the first visit, and tapping it clears the way to the
        // controls.
        tap(tutorial)
        return settlement
    }

    private fun revenueTab(): View {
        ShadowSettings.setCanDrawOverlays(true) // the driver let the app draw over others before
        // Signing in happens here, so each test that calls revenueTab starts from a fresh sign-in.
        signIn()
        tap(activity.findViewById(R.id.textview_home_tab_revenue)!!)
        // The revenue tab's screen is returned only once it is shown.
        return shownScreen<RevenueScreen>()
    }
}
