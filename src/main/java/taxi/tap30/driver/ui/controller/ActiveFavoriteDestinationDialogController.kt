/*
 * Runs a dialog that asks the driver to activate a favorite destination, whose id travels in the
 * controller's argument bundle. Clicking yes passes that id to the presenter, which drives the
 * view back through the FavoriteActivationView methods. Loading swaps the yes text for a progress
 * bar, errors show a top snack bar, and success calls onActivated on the target controller and
 * closes the dialog. The presenter is wired through presenterDelegate, which is initialized in
 * onCreateView, attached and detached with the view, and destroyed with the controller.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.injection2.ActiveFavoriteDestinationPresenterLoader
import javax.inject.Provider
import app.navigation3.BaseController
import app.presenter.FavoriteDestinationPresenter
import app.scope2.ScopedComponent
import app.subcomponent.ActiveFavoriteDestinationComponent
import app.scope3.ActiveFavoriteDestinationDialogScreenFactory
import app.util.setUpErrorMode
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.Controller
import driver.ui.FavoriteActivationView
import driver.app.android.resources.R
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

class ActiveFavoriteDestinationDialogController(bundle: Bundle) :
        BaseController<ActiveFavoriteDestinationComponent>(bundle), FavoriteActivationView {

    @BindView(R.id.progressbar_activefavoritedestination_yesaction)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.textview_activefavoritedestination_yesaction)
    lateinit var submitCancelTextView: TextView

    companion object {
        private const val KEY_FAVORITE_DESTINATION_ID = "favoriteDestinationId"

        /**
         * The generic bounds require the caller to be both a Controller and an ActivationListener,
         * so the cast in showActivatedFavorite finds a listener when the target was set here.
         */
        fun <T> create(favoriteDestinationId: String, targetControllerListener: T)
                : ActiveFavoriteDestinationDialogController where
                T : Controller,
                T : ActivationListener {
            val args = Bundle().apply {
                // Keeping the id in the bundle rather than in a field lets it come back through
                // args when the controller is rebuilt from its bundle.
                putString(KEY_FAVORITE_DESTINATION_ID, favoriteDestinationId)
            }
            return ActiveFavoriteDestinationDialogController(args).apply {
                targetController = targetControllerListener
            }
        }
    }

    @JvmField
    var presenterFactory: Provider<FavoriteDestinationPresenter>? = null
    lateinit var presenter: FavoriteDestinationPresenter
    val presenterDelegate = ActiveFavoriteDestinationPresenterLoader()
    private val layoutResId = R.layout.controller_active_favorite_destination_dialog

    private var snackBar: TopSnackBar? = null

    override fun getLayoutId() = layoutResId

    override fun getComponentBuilder(): ScopedComponent<ActiveFavoriteDestinationComponent, *> =
            ActiveFavoriteDestinationDialogScreenFactory(applicationContext!!)

    override fun injectDependencies(component: ActiveFavoriteDestinationComponent) {
        component.injectTo(this)
    }

    @OnClick(R.id.textview_activefavoritedestination_nothanksaction, R.id.imagebutton_activefavoritedestination_closeaction)
    fun onDismissCancelClicked() {
        popCurrentController()
    }

    @OnClick(R.id.textview_activefavoritedestination_yesaction)
    fun onSubmitCancelClicked() {
        // The id is read from args at click time; if the key is missing, the presenter receives
        // null.
        presenter.activeFavoriteDestination(args.getString(KEY_FAVORITE_DESTINATION_ID))
    }

    override fun showActiveFavoriteLoading() {
        progressBar.visibility = View.VISIBLE
        submitCancelTextView.visibility = View.INVISIBLE
    }

    override fun hideActiveFavoriteLoading() {
        progressBar.visibility = View.INVISIBLE
        submitCancelTextView.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        // Dismissing the earlier bar first keeps only one error on screen when errors arrive one
        // after another.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity!!, message)
                .showActionIcon(true)
                .setUpErrorMode(applicationContext)
                .build()

        snackBar?.show()
    }

    override fun showActivatedFavorite() {
        (targetController as? ActivationListener)?.onActivated()
        popCurrentController()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)

        presenterDelegate.initialize(this, presenterFactory)
        return view
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    override fun dispose() {
        // Closes a snack bar that is still showing, so it does not outlive the dialog.
        snackBar?.dismiss()
        super.dispose()
    }

    interface ActivationListener {
        fun onActivated()
    }

}
