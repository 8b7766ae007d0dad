package money

import android.app.Application
import app.driver.diagnostics.ErrorReporter
import app.error.ErrorMessageParser
import app.presenter.SettlementPresenter
import app.presenter.SettlementPresenter3
import app.repository.CreditRepository
import app.repository.SettlementRepository
import driver.ui.SettlementStatusView
import driver.ui.SettlementSuccessView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import settlement.revenue.RevenueUseCase
import taxi.tap30.driver.core.entity.IbanNumber
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementStatus
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.core.entity.UpdatedBankingInfo

/** Settlement mode and IBAN (F5): SettlementPresenter and SettlementPresenter3 change them on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettlementTest {
    private val driver = SignedInDriver()
    private val settlement = SettlementRepository(driver.api())
    private val parser = ErrorMessageParser(RuntimeEnvironment.getApplication(), ErrorReporter())
    private val seen = mutableListOf<String>()

    @After
    fun stop() = driver.stop()

    @Test
    fun choosingOnDemandSettlementIsStoredAndShown() {
        val presenter = SettlementPresenter(Now, Now, settlement, parser)
        presenter.onViewAttached(object : SettlementStatusView {
            override fun updateSettlementType(settlementType: SettlementType) { seen += "type $settlementType" }
            override fun updateSettlementStatus(settlementStatus: SettlementStatus) { seen += "status $settlementStatus" }
            override fun showErrorDialog(message: String) { seen += "error $message" }
            override fun showLoading() {}
            override fun hideLoading() {}
        })

        presenter.onChangeSettlementConfigClicked(SettlementType.ON_DEMAND, SettlementType.DAILY)

        assertEquals(listOf("type ON_DEMAND", "status ACTIVE"), seen)
        val stored = settlement.userSettlement.blockingGet() as SettlementInfoState.SettlementInfo
        assertEquals(SettlementType.ON_DEMAND, stored.settlementSetting.type)
    }

    @Test
    fun aNewIbanIsSavedAndABadOneShowsTheServersMessage() {
        val presenter = SettlementPresenter3(Now, Now, settlement, parser, RevenueUseCase(Now, Now, CreditRepository(driver.api()), settlement))
        presenter.onViewAttached(object : SettlementSuccessView {
            override fun showSuccess() { seen += "saved" }
            override fun showError(message: String) { seen += "error $message" }
            override fun dismissSuccessAlert(settlementInfoState: SettlementInfoState) {
                seen += "iban " + (settlementInfoState as SettlementInfoState.SettlementInfo).bankingInfo?.iban
            }
            override fun showSuccessAlertLoading() {}
            override fun hideSuccessAlertLoading() {}
            override fun updateLoadingStatus(isLoading: Boolean) {}
        })

        presenter.updateBankingInfo(UpdatedBankingInfo("علی", "رضایی", IbanNumber("IR 0201 2000 0000 0000 0000 0001").trim()))
        presenter.getRevenueData()
        presenter.updateBankingInfo(UpdatedBankingInfo("علی", "رضایی", "IR02999"))

        assertEquals(listOf("saved", "iban IR020120000000000000000001", "error شماره شبا درست نیست"), seen)
    }
}
