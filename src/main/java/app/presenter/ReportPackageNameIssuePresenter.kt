package app.presenter

import app.usecase3.ReportPackageNameIssueUseCase
import core.mvp.BasePresenter
import driver.ui.HelperView
import timber.log.Timber

/** Reports that the app runs under another package name, then opens the help page the server names. */
class ReportPackageNameIssuePresenter(
    private val reportPackageNameIssue: ReportPackageNameIssueUseCase
) : BasePresenter<HelperView>() {

    fun reportPackageNameIssue() {
        defer { it.showLoading() }
        addSubscription(reportPackageNameIssue.execute(null)
            .doFinally { defer { it.hideLoading() } }
            .subscribe({ helper -> defer { it.openHelperUrl(helper.helpUrl) } },
                { error -> Timber.e(error) }))
    }
}
