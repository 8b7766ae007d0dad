/*
 * Shows a driver's credit balance and starts a credit top-up payment. The driver types an amount
 * or taps a preset one, and onPaymentClick disables the button and passes the amount to the
 * presenter. The presenter answers through navigateToPaymentPage, which opens BankResultActivity
 * for a result. onActivityResult then sends the outcome either to presenter.transactionWasSuccess
 * or to onError. The presenter is attached in onResume and detached in onPause, and the snackBar
 * field holds the one message that hideError, dispose and the success path dismiss.
 */
package taxi.tap30.driver.ui.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.flurry.FlurryAnalyticsAgent
import app.navigation3.BaseFragment
import butterknife.BindView
import butterknife.OnClick
import app.di.CreditComponent
import java.util.Locale
import app.injection2.CreditPresenterLoader
import app.presenter.CreditPresenter
import javax.inject.Provider
import app.scope3.CreditBuilder
import taxi.tap30.driver.app.R
import taxi.tap30.driver.ui.widget.CreditEditText
import taxi.tap30.driver.ui.widget.CreditIncreaseAmount
import taxi.tap30.driver.ui.widget.KeyBoardButton
import taxi.tap30.ui.RadiusSmartButton
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import driver.ui.CreditChargeView
import app.util.NumberFormatter
import app.util.dpToPixel
import app.util.setUpErrorMode
import app.driver.LocaleUtilsKt.getStringLocale

class CreditScreen : BaseFragment<CreditComponent>(R.layout.controller_credit), CreditChargeView {

    @BindView(R.id.textview_credit_currentcredit)
    internal lateinit var currentCreditTextView: TextView

    @BindView(R.id.creditincreaseamount_credit)
    internal lateinit var creditIncreaseAmount: CreditIncreaseAmount

    @BindView(R.id.creditedittext_credit)
    internal lateinit var creditEditText: CreditEditText

    @BindView(R.id.button_credit)
    internal lateinit var creditButton: RadiusSmartButton

    @BindView(R.id.textview_credit_currency)
    internal lateinit var currencyTextView: TextView

    @BindView(R.id.linearlayout_credit_root)
    internal lateinit var rootLayout: LinearLayout

    lateinit var presenter: CreditPresenter

    lateinit var flurryAnalyticsAgent: FlurryAnalyticsAgent

    /**
     * Gets presenterFactory in onActivityCreated, then attaches this view on every resume and
     * detaches it on every pause.
     */
    var mviLifecycle = CreditPresenterLoader()

    @JvmField
    var presenterFactory: Provider<CreditPresenter>? = null

    /**
     * Holds the last built snackbar so later calls can dismiss it.
     */
    private var snackBar: TopSnackBar? = null

    private val keyBoardButton = KeyBoardButton()
    /**
     * Must match the check in onActivityResult. Results with any other code go only to super.
     */
    private val resultRequestCode = 11

    companion object {
        /**
         * The caller becomes the target fragment, with request code 1.
         * showTransactionWasSuccessMessage later calls its onCreditUpdate.
         */
        fun <T> create(controller: T): CreditScreen where T : Fragment, T : CreditUpdateListener {
            val screen = CreditScreen()
            screen.setTargetFragment(controller, 1)
            return screen
        }
    }

    /**
     * Reduces the string to its numeric characters and tries Integer.parseInt on them. It returns
     * false when the parse throws, for example on an empty result or digits beyond the Int range.
     */
    private fun isNumeric(s: String): Boolean {
        val amount = NumberFormatter.getNumericChars(s)
        try {
            Integer.parseInt(amount)
        } catch (e: NullPointerException) {
            return false
        } catch (e: NumberFormatException) {
            return false
        }

        return true
    }

    override fun getComponentBuilder(): CreditBuilder {
        return CreditBuilder(context)
    }

    override fun injectDependencies(component: CreditComponent) {
        component.injectTo(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mviLifecycle.initialize(this, presenterFactory)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with null data is ignored here, so no message is shown for it.
        if (data != null && requestCode == resultRequestCode) {
            if(resultCode == Activity.RESULT_OK) {
                // RESULT_OK alone is not success: the extra must also be true. Otherwise the
                // intent's action is shown as the error text, and a null action shows nothing.
                val shouldUpdateCredit = data.getBooleanExtra("extra_should_update", false)
                if(shouldUpdateCredit)
                    presenter.transactionWasSuccess()
                else
                    onError(data.action)
            }else
                onError(getString(taxi.tap30.api.R.string.unsuccessful_credit_increase))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun belowMinimumCreditCharge() {
        onError(getString(taxi.tap30.api.R.string.minimum_credit_increase))
        // Re-enables the button that onPaymentClick disabled, so the driver can retry.
        creditButton.enableMode()
    }

    override fun dispose() {
        keyBoardButton.dispose()
        creditIncreaseAmount.dispose()

        snackBar?.dismiss()

        creditButton.dispose()
    }

    override fun hideError() {
        snackBar?.dismiss()
    }

    override fun navigateToPaymentPage(url: String) {
        // Re-enables the payment button 500 ms after the bank page is launched.
        creditButton.postDelayed({
            // The view may already be gone when this runs
            if (this::creditButton.isInitialized) {
                creditButton.enableMode()
            }
        }, 500)

        val bankIntent = Intent(activity, BankResultActivity::class.java)
            .putExtra("extra_token", url)

        bankIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        startActivityForResult(bankIntent, resultRequestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onError(message: String?) {
        message?.let {
            snackBar = TopSnackBarBuilder(activity!!, it).setUpErrorMode(context).build()

            snackBar?.show()
        }
    }

    @OnClick(R.id.button_credit_button)
    fun onPaymentClick() {
        // An empty field sends nothing. Otherwise the button stays disabled until the presenter
        // calls back.
        if (creditEditText.editText?.text.toString() != "") {
            hideKeyboard()
            creditButton.disableMode()
            presenter.onPayClicked(creditEditText.textValue)
        }
    }

    override fun onPause() {
        // Detaching before super and attaching after super keeps the presenter off the view while
        // the fragment is paused.
        mviLifecycle.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mviLifecycle.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flurryAnalyticsAgent.reportVisitingCredit()

        keyBoardButton.listenToKeyBoard(
            creditButton,
            rootLayout,
            activity!!
        )

        creditEditText.editText?.let {
            creditButton.enableDetectorListener(mutableListOf(it))
        }

        creditIncreaseAmount.apply {
            setListener(object : CreditIncreaseAmount.Listener {
                override fun onCreditClicked(amount: Int) {
                    // Tapping a preset amount only fills the text field. Payment still needs the
                    // button click.
                    creditEditText.setText(amount.toString())
                }
            })

            enableButtonDetectorListener(creditEditText.editText)
        }
    }

    override fun setCredit(balance: String) {

        // A balance that fails isNumeric is shown exactly as received, with the currency label.
        if (isNumeric(balance)) {

            // The digits are formatted with grouping separators. For example, a balance of -12500
            // gives "12,500-" when getStringLocale() is "en", and a minus sign placed before the
            // Persian-locale formatted number otherwise.
            val st = NumberFormatter.getNumericChars(balance)
            var creditString: String

            // A negative balance is shown in red; in English the sign goes after the number
            if (balance.contains("-")){
                creditString = if (getStringLocale() == "en") {
                    "${String.format(Locale("en"), "%,d", st.toInt())}-"
                }else
                    "-${String.format(Locale("fa"), "%,d", st.toInt())}"

                currentCreditTextView.setTextColor(ContextCompat.getColor(context!!, taxi.tap30.api.R.color.red))
                currencyTextView.setTextColor(ContextCompat.getColor(context!!, taxi.tap30.api.R.color.red))

                // For a negative balance, the text field is pre-filled with the owed amount.
                creditEditText.editText?.setText(String.format(Locale(getStringLocale()), "%,d", st.toInt()))
            }else
                creditString = String.format(Locale(getStringLocale()), "%,d", st.toInt())

            currentCreditTextView.text = creditString
            currencyTextView.text = getString(taxi.tap30.api.R.string.pure_toman)

        } else {
            currentCreditTextView.text = balance
            currencyTextView.text = getString(taxi.tap30.api.R.string.pure_toman)
        }
    }

    override fun showTransactionWasSuccessMessage() {
        (targetFragment as? CreditUpdateListener)?.onCreditUpdate()
        // The previous message is dismissed first, so only the success snackbar remains visible.
        snackBar?.dismiss()

        snackBar = TopSnackBarBuilder(activity!!, resources.getString(taxi.tap30.api.R.string.transaction_was_success))
            .setHeight(74.dpToPixel)
            .build()

        snackBar?.show()
    }

    interface CreditUpdateListener {
        fun onCreditUpdate()
    }
}
