/*
 * Lets the driver join the loyalty club. The join button calls JoinLoyaltyClubPresenter, which
 * reports back through showLoading/hideLoading, showError and showJoinedInLoyaltyClubMessage. A
 * LoyaltyRegisterPresenterBinder binds the presenter over the lifecycle in the usual order. On
 * success the controller emits Unit on a PublishSubject and then pops itself, so whoever
 * subscribed to observeResponse learns of the join. Errors appear in a top snackbar that is
 * replaced on each new error and dismissed on disposal.
 */
package taxi.tap30.driver.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.LoyaltyRegisterComponent
import app.injection2.LoyaltyRegisterPresenterBinder
import app.navigation3.BaseController
import app.presenter.JoinLoyaltyClubPresenter
import app.scope2.ScopedComponent
import app.scope3.LoyaltyRegisterScreenFactory
import app.util.setUpErrorMode
import driver.ui.LoyaltyClubView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * Offers the driver to join the loyalty club; once the server has taken the request, the screen
 * closes and tells its observers.
 */
class LoyaltyRegisterController : BaseController<LoyaltyRegisterComponent>(), LoyaltyClubView {

    lateinit var subtitleTextView: TextView
    lateinit var contentTextView: TextView
    lateinit var progressbar: ProgressBar
    lateinit var joinButtonText: TextView
    lateinit var joinButton: ConstraintLayout

    @JvmField
    var presenterProvider: Provider<JoinLoyaltyClubPresenter>? = null
    lateinit var presenter: JoinLoyaltyClubPresenter
    private val presenterDelegate = LoyaltyRegisterPresenterBinder()
    /**
     * A PublishSubject only reaches subscribers that exist when it emits, so observeResponse must
     * be subscribed before the join succeeds or the signal is lost.
     */
    private val responses = PublishSubject.create<Unit>()
    /**
     * Keeps the snackbar currently shown, so a later error or disposal can dismiss it.
     */
    private var snackBar: TopSnackBar? = null

    override fun getLayoutId() = R.layout.controller_loyalty_register

    override fun getComponentBuilder(): ScopedComponent<LoyaltyRegisterComponent, *> =
        LoyaltyRegisterScreenFactory(applicationContext!!)

    override fun injectDependencies(component: LoyaltyRegisterComponent) {
        component.injectTo(this)
    }

    /** Emits once the driver has joined the club. */
    fun observeResponse(): Observable<Unit> = responses

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    /**
     * Dismisses a snackbar that is still showing before the base class disposes the controller.
     */
    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    fun onJoinButtonClicked() {
        // The presenter is lateinit, so a tap before injection throws
        // UninitializedPropertyAccessException.
        presenter.joinLoyaltyClub()
    }

    fun onBackButtonClicked() {
        popCurrentController()
    }

    /**
     * The label becomes INVISIBLE rather than GONE, so it still takes up its space. The button is
     * disabled so the join cannot be sent again while the request runs.
     */
    override fun showLoading() {
        progressbar.visibility = View.VISIBLE
        joinButtonText.visibility = View.INVISIBLE
        joinButton.isEnabled = false
    }

    override fun hideLoading() {
        progressbar.visibility = View.INVISIBLE
        joinButtonText.visibility = View.VISIBLE
        joinButton.isEnabled = true
    }

    override fun showJoinedInLoyaltyClubMessage() {
        // Emits before popping, so observers hear of the join while this controller is still on
        // the router's stack.
        responses.onNext(Unit)
        popCurrentController()
    }

    override fun showError(message: String) {
        // Only one error snackbar shows at a time: the previous one is dismissed before the new
        // one is built.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity!!, message)
            .showActionIcon(true)
            .setUpErrorMode(applicationContext)
            .build()
        snackBar?.show()
    }

    companion object {
        @JvmStatic
        fun createController() = LoyaltyRegisterController()
    }
}
