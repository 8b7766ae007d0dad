package money

import android.app.Application
import app.course.EarningStore
import app.driver.diagnostics.ErrorReporter
import app.driver.usecase.GetEarning
import app.driver.usecase.GetRevenueUseCase
import app.error.ErrorMessageParser
import app.presenter.EarningPresenter
import app.presenter.EarningPresenter3
import app.presenter.RevenueUpdatePresenter
import app.repository.AppTimePreferences
import app.repository.DriverRepositoryImp
import driver.ui.DailyEarningView
import driver.ui.PerformanceView
import driver.ui.WeeklyEarningView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.EarningDetails
import taxi.tap30.driver.core.entity.Performance

/** Revenue detail (F2): RevenueUpdatePresenter fetches the revenue and keeps it, and the chart presenters draw from what was kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevenueDetailsTest {
    private val driver = SignedInDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theChartsShowTheRevenueTheDetailScreenFetched() {
        val store = EarningStore()
        var earning: Earning? = null
        var performance: Performance? = null
        RevenueUpdatePresenter(GetRevenueUseCase(Now, Now, DriverRepositoryImp(driver.api(), AppTimePreferences()), store),
            ErrorMessageParser(RuntimeEnvironment.getApplication(), ErrorReporter())).onViewAttached(object : PerformanceView {
            override fun showRevenue(e: Earning) { earning = e }
            override fun showPerformanceInfo(p: Performance) { performance = p }
            override fun showError(message: String) { throw AssertionError(message) }
            override fun showLoading() {}
            override fun hideLoading() {}
        })
        val charts = mutableListOf<EarningDetails>()

        EarningPresenter(GetEarning(Now, Now, store)).onViewAttached(WeeklyEarningView { charts.add(it) })
        EarningPresenter3(GetEarning(Now, Now, store)).onViewAttached(DailyEarningView { charts.add(it) })

        assertEquals(listOf(earning!!.thisWeekDetails, earning!!.todayDetails), charts)
        assertEquals(listOf(7, 24), charts.map { it.details.size })
        assertEquals(earning!!.thisWeek, charts[0].sum)
        assertEquals(true, performance != null)
    }
}
