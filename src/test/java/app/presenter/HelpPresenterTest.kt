/*
 * Checks that when no support phone number is known, clicking the support call on HelpPresenter
 * shows an error and dials nothing. The presenter gets FAQ and ticket-count use cases over a
 * signed-in support repository, a GetSupportPhoneNumber reading from a fresh TextStore2, and an
 * error formatter. The view records only showError and callSupport into seen, so that list holds
 * exactly the errors shown and the numbers dialled.
 */
package app.presenter

import app.course.TextStore2
import app.help.usecase.GetActiveTicketsCountUseCase
import app.help.usecase.GetFaqCategoriesUseCase
import app.repository.SupportTicketRepositoryImp
import app.support.GetSupportPhoneNumber
import backend.BackendServer
import backend.Now
import backend.signedIn
import driver.ui.SosView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.SosAdditionalInfo

/** The legacy help screen's call to support while no support number is known (the call with one runs from the start in start.SupportTest). */
class HelpPresenterTest {

    private val backend = BackendServer.start()
    private val seen = mutableListOf<String>()

    @After
    fun stop() = backend.stop()

    @Test
    fun withNoSupportNumberKnownTheCallShowsAnError() {
        val support = SupportTicketRepositoryImp(backend.signedIn().create(SupportApi::class.java))
        val presenter = HelpPresenter(GetFaqCategoriesUseCase(Now, Now, support), GetActiveTicketsCountUseCase(Now, Now, support),
            GetSupportPhoneNumber(Now, Now, TextStore2())) { "failed" }
        presenter.onViewAttached(view)

        presenter.onSupportCallClicked()

        // There is a single entry: no number was dialled, and attaching the view showed no error
        // of its own.
        assertEquals(listOf("error failed"), seen)
    }

    /**
     * Declared after the test but set during construction, so it exists by the time onViewAttached
     * runs.
     */
    private val view = object : SosView {
        override fun updateLoadingMode(enableLoading: Boolean) {}
        override fun showTicketsCount(size: Int) {}
        override fun showFaqList(faqCategories: List<FaqCategory>) {}
        override fun showEmpty() {}
        override fun showError(message: String) { seen += "error $message" }
        override fun callSupport(dialNumber: String) { seen += "call $dialNumber" }
        override fun navigateToSosDialog(extras: SosAdditionalInfo) {}
    }
}
