package money

import android.app.Application
import app.error.ErrorMessageParser
import app.driver.diagnostics.ErrorReporter
import app.course.EnabledFeaturesStore
import app.presenter.SettlementPresenter2
import app.repository.AppRepository
import app.repository.CreditRepository
import app.repository.SettlementRepository
import app.repository.TraversedDistanceRepositoryImpl
import app.usecase3.GetEnabledFeaturesUseCase
import com.google.gson.Gson
import core.prefs.PrefDelegate
import credit.usecases.GetUserCreditUseCase
import driver.ui.SettlementSettingsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import settlement.revenue.RevenueUseCase
import settlement.revenue.WithdrawUseCase
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.Credit
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementType

/** The earnings tab (F1): SettlementPresenter2 loads credit and settlement, and withdraws, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevenueTest {
    private val driver = SignedInDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theTabShowsCreditAndSettlementAndAWithdrawEmptiesTheCreditOnce() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val credit = CreditRepository(driver.api())
        val settlement = SettlementRepository(driver.api())
        val parser = ErrorMessageParser(app, ErrorReporter())
        val features = GetEnabledFeaturesUseCase(Now, Now, AppRepository(driver.api(), app, Gson()),
            TraversedDistanceRepositoryImpl(driver.api()), EnabledFeaturesStore())
        val presenter = SettlementPresenter2(Now, Now, RevenueUseCase(Now, Now, credit, settlement), settlement,
            WithdrawUseCase(Now, Now, settlement, credit), parser, features, GetUserCreditUseCase(Now, Now, credit))
        presenter.analyticsAgent = ErrorReporter()
        val view = RecordingView()

        presenter.onViewAttached(view)
        presenter.onWithdrawClicked()
        presenter.onWithdrawClicked()

        assertEquals(
            listOf("credit 150000", "settlement DAILY", "credit 0", "withdrawn", "error اعتبار کافی برای تسویه ندارید"),
            view.seen
        )
    }

    private class RecordingView : SettlementSettingsView {
        val seen = mutableListOf<String>()
        override fun showCredit(credit: Credit, isNegative: Boolean) { seen += "credit ${credit.balance}" }
        override fun showSettlementType(settlementType: SettlementType) { seen += "settlement $settlementType" }
        override fun showOnDemand() { seen += "on demand" }
        override fun showSuccessDialog() { seen += "withdrawn" }
        override fun showErrorDialog(errorMessage: String) { seen += "error $errorMessage" }
        override fun showError(errorMessage: String) { seen += "failed $errorMessage" }
        override fun disableSettlement() { seen += "no settlement" }
        override fun navigateToEditIbanPage(bankingInfo: BankingInfo) {}
        override fun navigateToSettlementSetting(banks: List<Bank>, settlementInfoState: SettlementInfoState) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun hideSwipeLoading() {}
        override fun showSettlementConfigLoading() {}
        override fun hideSettlementConfigLoading() {}
        override fun showBankingAccountLoading() {}
        override fun hideBankingAccountLoading() {}
        override fun showWithdrawLoading(isVisible: Boolean) {}
    }
}
