package money

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.driver.diagnostics.ErrorReporter
import app.error.ErrorMessageParser
import app.presenter.CreditPresenter
import app.repository.CreditRepository
import app.repository.PaymentRepository
import credit.usecases.GetUserCreditUseCase
import driver.payment.PaymentTransactionUseCase
import driver.ui.CreditChargeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.BankResultActivity

/** Credit and top-up (F3): CreditPresenter shows the credit and opens the bank page, and BankResultActivity reads the bank's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditTopUpTest {
    private val driver = SignedInDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aTopUpBelowTheMinimumIsRefusedAndAnotherOpensTheBankPageWhoseVerifiedAnswerUpdatesTheCredit() {
        val app = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<String>()
        val presenter = CreditPresenter(GetUserCreditUseCase(Now, Now, CreditRepository(driver.api())),
            PaymentTransactionUseCase(Now, Now, PaymentRepository(driver.api())), ErrorMessageParser(app, ErrorReporter()))
        presenter.onViewAttached(object : CreditChargeView {
            override fun setCredit(balance: String) { seen += "credit $balance" }
            override fun belowMinimumCreditCharge() { seen += "below minimum" }
            override fun navigateToPaymentPage(paymentLink: String) { seen += paymentLink }
            override fun onError(message: String) { seen += "error $message" }
            override fun showTransactionWasSuccessMessage() {}
            override fun hideError() {}
        })

        presenter.onPayClicked(500)
        presenter.onPayClicked(20000)

        assertEquals(listOf("credit 150000", "below minimum"), seen.take(2))
        val page = seen[2]
        assertTrue(page, page.startsWith(driver.backend.url() + "v2/payment/"))

        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("browser", "Browser"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("browser", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val bank = Robolectric.buildActivity(BankResultActivity::class.java,
            Intent(app, BankResultActivity::class.java).putExtra(BankResultActivity.EXTRA_TOKEN, page)).setup()
        assertEquals(Uri.parse(page), shadowOf(bank.get()).nextStartedActivity.data)
        bank.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tap30driver://payment?status=VERIFIED")))

        val result = shadowOf(bank.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(bank.get()).resultCode)
        assertEquals(app.getString(R.string.bank_verified), result.action)
        assertTrue(result.getBooleanExtra(BankResultActivity.EXTRA_SHOULD_UPDATE, false))
    }
}
