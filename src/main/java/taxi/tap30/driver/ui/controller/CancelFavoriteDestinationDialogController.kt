/*
 * Shows a confirm dialog for ending the favourite destination whose id create stored in the args,
 * and passes the request to an injected presenter. The binder is set up with the presenter
 * provider when the view is created. It is attached and detached with the view and destroyed with
 * the controller. The presenter's outcome comes back through the FavoriteDestinationView
 * callbacks. On success the controller emits on a subject that callers reach through
 * observeCancelledEvents, then pops itself.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.injection2.CancelFavoriteDestinationBinder
import app.navigation3.BaseController
import app.presenter.CancelFavoriteDestinationPresenter
import app.scope2.ScopedComponent
import app.scope3.CancelFavoriteDestinationDialogBuilder
import app.subcomponent.CancelFavoriteDestinationDialogComponent
import app.util.setUpErrorMode
import driver.ui.FavoriteDestinationView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * Asks whether to end the active favourite destination; once the server has ended it, the dialog
 * closes and tells its observers.
 */
class CancelFavoriteDestinationDialogController(bundle: Bundle) :
    BaseController<CancelFavoriteDestinationDialogComponent>(bundle), FavoriteDestinationView {

    /**
     * Reading either of these before it is set throws, so showLoading and hideLoading may only run
     * once the view exists.
     */
    lateinit var progressBar: ProgressBar
    lateinit var submitCancelTextView: TextView

    /**
     * Passed to the binder in onCreateView, so it has to be set by injection before the view is
     * created.
     */
    @JvmField
    var presenterProvider: Provider<CancelFavoriteDestinationPresenter>? = null
    lateinit var presenter: CancelFavoriteDestinationPresenter
    private val presenterDelegate = CancelFavoriteDestinationBinder()
    /**
     * A PublishSubject replays nothing: a caller only hears of the cancel if it subscribed before
     * showFavoriteDestinationCanceled runs.
     */
    private val cancelledEvents = PublishSubject.create<Unit>()
    /**
     * Kept so that a new error replaces the old bar, and so that dispose can dismiss whatever bar
     * is still open.
     */
    private var snackBar: TopSnackBar? = null

    override fun getLayoutId() = R.layout.controller_cancel_favorite_destination_dialog

    override fun getComponentBuilder(): ScopedComponent<CancelFavoriteDestinationDialogComponent, *> =
        CancelFavoriteDestinationDialogBuilder(applicationContext!!)

    override fun injectDependencies(component: CancelFavoriteDestinationDialogComponent) {
        component.injectTo(this)
    }

    /**
     * Returned as Observable, so callers can listen but cannot emit.
     */
    fun observeCancelledEvents(): Observable<Unit> = cancelledEvents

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
        // The binder lets go of the view before the base class handles the detach, the reverse of
        // the order in onAttach.
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    fun onSubmitCancelClicked() {
        // The id comes from the args written by create; the result arrives through this view's
        // callbacks below.
        presenter.cancelFavoriteDestination(args.getString(KEY_FAVORITE_DESTINATION_ID))
    }

    fun onDismissCancelClicked() {
        popCurrentController()
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // loading, and an invisible view takes no taps.
        submitCancelTextView.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.INVISIBLE
        submitCancelTextView.visibility = View.VISIBLE
    }

    override fun showFavoriteDestinationCanceled() {
        // Emits before popping, so subscribers get the event while this controller is still on the
        // stack.
        cancelledEvents.onNext(Unit)
        popCurrentController()
    }

    override fun showError(message: String) {
        // Only one error bar is shown at a time: the previous one is dismissed before the new one
        // is built.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity!!, message)
            .showActionIcon(true)
            .setUpErrorMode(applicationContext)
            .build()
        snackBar?.show()
    }

    companion object {
        private const val KEY_FAVORITE_DESTINATION_ID = "favoriteDestinationId"

        fun create(favoriteDestinationId: String) =
            CancelFavoriteDestinationDialogController(Bundle().apply {
                putString(KEY_FAVORITE_DESTINATION_ID, favoriteDestinationId)
            })
    }
}
