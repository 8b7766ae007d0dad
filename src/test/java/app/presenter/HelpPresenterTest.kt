package app.presenter

import app.course.TextStore2
import app.help.usecase.GetActiveTicketsCountUseCase
import app.help.usecase.GetFaqCategoriesUseCase
import app.presenter.SignedInBackend.Companion.now
import app.repository.SupportTicketRepositoryImp
import app.support.GetSupportPhoneNumber
import com.google.gson.GsonBuilder
import driver.ui.SosView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.SupportApi
import taxi.tap30.api.gson.faqTypeAdapter
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.SosAdditionalInfo
import taxi.tap30.driver.navigation.FaqSourceAdditionalData

/** The legacy help screen: the general FAQ, the open-ticket count and calling support. */
class HelpPresenterTest {

    private val backend = SignedInBackend(GsonBuilder().registerTypeAdapterFactory(faqTypeAdapter).create())
    private val phoneNumber = TextStore2()
    private val seen = mutableListOf<String>()
    private val presenter = SupportTicketRepositoryImp(backend.api(SupportApi::class.java)).let { support ->
        HelpPresenter(GetFaqCategoriesUseCase(now, now, support), GetActiveTicketsCountUseCase(now, now, support),
            GetSupportPhoneNumber(now, now, phoneNumber)) { "failed" }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theHelpScreenShowsTheGeneralFaqAndTicketCountAndCallsSupport() {
        presenter.onViewAttached(view)
        phoneNumber.setModel("02100000000")

        presenter.getFaqTree(FaqSourceAdditionalData.Application)
        presenter.getTicketsCount()
        presenter.onSupportCallClicked()

        assertEquals(listOf("loading", "faq حساب کاربری, سفر", "loaded", "tickets 1", "call 02100000000"), seen)
    }

    @Test
    fun withNoSupportNumberKnownTheCallShowsAnError() {
        presenter.onViewAttached(view)

        presenter.onSupportCallClicked()

        assertEquals(listOf("error failed"), seen)
    }

    private val view = object : SosView {
        override fun updateLoadingMode(enableLoading: Boolean) { seen += if (enableLoading) "loading" else "loaded" }
        override fun showTicketsCount(size: Int) { seen += "tickets $size" }
        override fun showFaqList(faqCategories: List<FaqCategory>) { seen += "faq " + faqCategories.joinToString { it.title } }
        override fun showEmpty() { seen += "empty" }
        override fun showError(message: String) { seen += "error $message" }
        override fun callSupport(dialNumber: String) { seen += "call $dialNumber" }
        override fun navigateToSosDialog(extras: SosAdditionalInfo) {}
    }
}
