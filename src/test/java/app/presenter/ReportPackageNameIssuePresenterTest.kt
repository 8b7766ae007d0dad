package app.presenter

import org.robolectric.RuntimeEnvironment
import app.presenter.SignedInBackend.Companion.now
import app.repository.AppRepository
import app.usecase3.ReportPackageNameIssueUseCase
import com.google.gson.Gson
import driver.ui.HelperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.api.AppApi

/** The clone-app report: confirming sends the report and opens the help page the server answers with. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ReportPackageNameIssuePresenterTest {

    private val backend = SignedInBackend()
    private val seen = mutableListOf<String>()

    @After
    fun stop() = backend.stop()

    @Test
    fun confirmingReportsTheIssueAndOpensTheHelpPage() {
        val repository = AppRepository(backend.api(AppApi::class.java), RuntimeEnvironment.getApplication(), Gson())
        val presenter = ReportPackageNameIssuePresenter(ReportPackageNameIssueUseCase(now, now, repository))
        presenter.onViewAttached(object : HelperView {
            override fun openHelperUrl(helperUrl: String) { seen += "open $helperUrl" }
            override fun showLoading() { seen += "loading" }
            override fun hideLoading() { seen += "loaded" }
        })

        presenter.reportPackageNameIssue()

        assertEquals(listOf("loading", "open https://example.org/support", "loaded"), seen)
    }
}
