package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import start.OnScreen.shownScreen
import start.OnScreen.tapCard
import start.OnScreen.tapText
import start.OnScreen.viewWithText
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.ui.controller.BankResultActivity
import taxi.tap30.driver.ui.controller.CreditScreen
import taxi.tap30.driver.ui.controller.EditIbanScreen
import taxi.tap30.driver.ui.widget.CreditEditText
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

/** The money jobs, from the home tabs as a driver reaches them. */
class MoneyTest : AppFromStart() {

    @Test
    fun earningsTabShowsTheCreditAndAnOnDemandDriverWithdrawsItOnce() {
        val tab = revenueTab()
        val credit = tab.findViewById<TextView>(R.id.textview_revenue_credit)!!
        waitFor { credit.text.toString() == "۱۵۰۰۰۰" }

        tapCard(tab.findViewById(R.id.carditemview_revenue_settlementsettings)!!)
        shownScreen<SettlementConfigScreen>().findViewById<View>(R.id.radiobutton_settlement_ondemand)!!.performClick()
        tapText("بله")
        waitFor { backend.snapshot("settlement").asJsonObject["settlementSetting"].asJsonObject["type"].asString == "ON_DEMAND" }
        activity.onBackPressed()

        val withdraw = tab.findViewById<View>(R.id.cardview_revenue_withdraw)!!
        waitFor { withdraw.isShown }
        withdraw.performClick()
        waitFor { credit.text.toString() == "۰" }
        assertEquals("0", backend.snapshot("credit").asJsonObject["balance"].asString)
        shownScreen<NoticeDialogScreen>().findViewById<View>(R.id.cardview_noticedialog_neutralbutton)!!.performClick()

        waitFor { withdraw.isShown }
        withdraw.performClick()
        val error = shownScreen<NoticeDialogScreen>()
        assertEquals("اعتبار کافی برای تسویه ندارید", error.findViewById<TextView>(R.id.textview_noticedialog_description)!!.text.toString())
    }

    @Test
    fun transactionsListTheCreditHistoryByDay() {
        revenueTab().findViewById<View>(R.id.carditemview_revenue_transactions)!!.performClick()
        val list = shownScreen<TransactionsScreen>().findViewById<RecyclerView>(R.id.recyclerview_transactions)!!
        val days = backend.snapshot("transactions").asJsonArray.map { it.asJsonObject["date"].asString.take(10) }
        waitFor { list.adapter?.itemCount == days.distinct().size && list.findViewHolderForAdapterPosition(0) != null }
        val newestDay = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerview_transactions_item)!!
        assertEquals(days.count { it == days.maxOrNull() }, newestDay.adapter!!.itemCount)
    }

    @Test
    fun creditTopUpRefusesTooLittleThenPaysThroughTheBankPage() {
        revenueTab().findViewById<View>(R.id.cardview_revenue_increasecredit)!!.performClick()
        val screen = shownScreen<CreditScreen>()
        waitFor { screen.findViewById<TextView>(R.id.textview_credit_currentcredit)!!.text.isNotEmpty() }
        val amount = screen.findViewById<CreditEditText>(R.id.creditedittext_credit)!!.editText!!
        val pay = screen.findViewById<View>(R.id.button_credit)!!
        amount.setText("500")
        pay.performClick()
        waitFor { viewWithText(activity.window.decorView, activity.getString(R.string.minimum_credit_increase)) != null }
        shadowOf(Looper.getMainLooper()).idle() // a moment passes before the next tap

        amount.setText("20000")
        pay.performClick()
        var toBank: Intent? = null
        waitFor {
            toBank = toBank ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == BankResultActivity::class.java.name }
            toBank != null
        }
        val page = toBank!!.getStringExtra(BankResultActivity.EXTRA_TOKEN)!!
        assertEquals(20000, backend.snapshot("payments").asJsonArray.single().asJsonObject["amount"].asInt)

        // The device has a browser for the bank page; the bank answers through the app's return address.
        val browser = ComponentName("browser", "Browser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val bank = Robolectric.buildActivity(BankResultActivity::class.java, toBank!!).setup()
        assertEquals(Uri.parse(page), shadowOf(bank.get()).nextStartedActivity.data)
        bank.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tap30driver://payment?status=VERIFIED")))
        shadowOf(activity).receiveResult(toBank!!, shadowOf(bank.get()).resultCode, shadowOf(bank.get()).resultIntent)
        waitFor { viewWithText(activity.window.decorView, activity.getString(R.string.transaction_was_success)) != null }
    }

    @Test
    fun aWrongIbanShowsTheServersMessageAndARightOneIsSaved() {
        tapCard(revenueTab().findViewById(R.id.carditemview_revenue_bankingaccount)!!)
        val screen = shownScreen<EditIbanScreen>()
        screen.findViewById<TextView>(R.id.textinputedittext_editiban_firstname)!!.text = "علی"
        screen.findViewById<TextView>(R.id.textinputedittext_editiban_lastname)!!.text = "رضایی"
        val iban = screen.findViewById<TextView>(R.id.textinputedittext_editiban_ibannumber)!!
        val confirm = screen.findViewById<View>(R.id.cardview_editiban_confirmbutton)!!
        iban.text = "IR02999"
        confirm.performClick()
        val error = shownScreen<NoticeDialogScreen>()
        assertEquals("شماره شبا درست نیست", error.findViewById<TextView>(R.id.textview_noticedialog_description)!!.text.toString())
        error.findViewById<View>(R.id.cardview_noticedialog_neutralbutton)!!.performClick()

        shownScreen<EditIbanScreen>()
        iban.text = "IR020120000000000000000001"
        confirm.performClick()
        tapText(activity.getString(R.string.confirm))
        waitFor { backend.snapshot("settlement").asJsonObject["bankingInfo"].asJsonObject["iban"].asString == "IR020120000000000000000001" }
        shownScreen<RevenueScreen>()
    }

    @Test
    fun fuelCalculatorPricesTheDistanceTheDriverTypes() {
        val card = revenueTab().findViewById<View>(R.id.revenueTraversedDistanceContainer)!!
        waitFor { card.isShown }
        card.performClick()
        val screen = shownScreen<TraversedDistanceCalculatorScreen>()
        waitFor { screen.findViewById<TextView>(R.id.revenueTraversedDistanceTitle)!!.text.toString() == "محاسبه سوخت" }
        screen.findViewById<TextView>(R.id.revenueTraversedDistanceInput)!!.text = "100"
        screen.findViewById<android.widget.CompoundButton>(R.id.revenueTraversedDistanceHybridSwitch)!!.isChecked = true
        assertEquals("۵", screen.findViewById<TextView>(R.id.revenueTraversedDistanceGasEqValue)!!.text.toString())
        assertEquals("۷۵۰۰", screen.findViewById<TextView>(R.id.revenueTraversedDistancePaymentValue)!!.text.toString())
    }

    @Test
    fun tipCardOpensTheTipRules() {
        val card = revenueTab().findViewById<CardItemView>(R.id.carditemview_tip_details)!!
        waitFor { card.isShown }
        tapCard(card)
        var dialog: View? = null
        waitFor { dialog = OnScreen.findFragment(activity.supportFragmentManager) { it is TipMoreInfoDialog }?.view; dialog != null }
        assertEquals("انعام", dialog!!.findViewById<TextView>(R.id.tipMoreInfoRulesTitle)!!.text.toString())
        assertEquals(1, dialog!!.findViewById<RecyclerView>(R.id.tipMoreInfoRuleList)!!.adapter!!.itemCount)
    }

    @Test
    fun revenueDetailShowsTheServersTotalsAndCharts() {
        revenueTab().findViewById<View>(R.id.carditemview_revenue_details)!!.performClick()
        val screen = shownScreen<RevenueDetailsScreen>()
        val week = screen.findViewById<TextView>(R.id.textview_revenuedetails_thisweekvalue)!!
        waitFor { week.text.isNotEmpty() }
        assertEquals("۰ تومان", week.text.toString()) // the seeded drives are older than this week
        val weekly = shownScreen<WeeklyRevenueScreen>().findViewById<BarChart>(R.id.barchart_weekly)!!
        waitFor { weekly.data != null }
        assertEquals(7, weekly.data.dataSets.single().entries.size)
    }

    private fun revenueTab(): View {
        signIn()
        activity.findViewById<View>(R.id.textview_home_tab_revenue)!!.performClick()
        return shownScreen<RevenueScreen>()
    }
}

/** What a driver sees and taps, for the money, history and message tests. */
object OnScreen {
    /** Taps a card item as a driver does: on its inner row, which holds its click listener. */
    fun tapCard(card: View) = card.findViewById<View>(R.id.rootItem)!!.performClick()

    fun AppFromStart.tapText(text: String) {
        waitFor { viewWithText(activity.window.decorView, text) != null }
        viewWithText(activity.window.decorView, text)!!.performClick()
    }

    /** The view of the visible fragment of type [F], once the app shows one. */
    inline fun <reified F : Fragment> AppFromStart.shownScreen(): View {
        var view: View? = null
        waitFor { view = findFragment(activity.supportFragmentManager) { it is F && it.isVisible }?.view; view != null }
        return view!!
    }

    fun findFragment(fm: FragmentManager, match: (Fragment) -> Boolean): Fragment? =
        fm.fragments.firstOrNull(match) ?: fm.fragments.asSequence().mapNotNull { findFragment(it.childFragmentManager, match) }.firstOrNull()

    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
