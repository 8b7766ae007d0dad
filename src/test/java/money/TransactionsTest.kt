package money

import android.app.Application
import app.mapper.AggregatedCreditHistoryMapper
import app.presenter.CreditHistoryPresenter
import app.repository.CreditRepository
import app.ui2.Transaction
import credit.usecases.PaginatedCreditHistoryUseCase
import driver.ui.TransactionsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Transactions (F4): CreditHistoryPresenter pages the credit history, a card a day, until a page comes back empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionsTest {
    private val driver = SignedInDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theHistoryShowsNewestDaysFirstAndStopsAtAnEmptyPage() {
        val seen = mutableListOf<String>()
        val presenter = CreditHistoryPresenter(PaginatedCreditHistoryUseCase(Now, Now, CreditRepository(driver.api())),
            AggregatedCreditHistoryMapper(RuntimeEnvironment.getApplication()))

        presenter.onViewAttached(object : TransactionsView {
            override fun showTransactions(transactions: List<Transaction>) {
                seen += transactions.joinToString { day -> day.creditHistoryList.joinToString { it.amount.toString() } }
            }
            override fun lastPageLoaded() { seen += "last page" }
            override fun loadFinished() { seen += "loaded" }
            override fun onError() { seen += "error" }
            override fun showLoading() {}
            override fun hideLoading() {}
        })
        presenter.loadMore()

        assertEquals(listOf("32300, -7800, 200000", "loaded", "last page"), seen)
    }
}
