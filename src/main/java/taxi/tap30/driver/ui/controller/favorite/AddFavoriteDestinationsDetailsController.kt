/*
 * Saves a named favourite destination and closes both the map and this screen once the save
 * succeeds. The category and location come from the arguments that create wrote. The typed name
 * goes with them to the presenter. The presenter reports back through the ResultStatusView
 * callbacks below: loading, success or an error message. The presenter is taken from the injected
 * provider once. It is attached and detached with the view and is told when the controller is
 * destroyed.
 */
package taxi.tap30.driver.ui.controller.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import app.navigation3.BaseController
import app.presenter.AddFavoriteDestinationPresenter
import app.scope2.ScopedComponent
import app.scope3.AddFavoriteDestinationDetailsScreenFactory
import app.subcomponent.AddFavoriteDestinationDetailsComponent
import app.util.setUpErrorMode
import driver.ui.ResultStatusView
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Category
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * Names a favourite destination picked on the map and saves it; once saved, the map and this
 * screen close and the list shows it.
 */
class AddFavoriteDestinationsDetailsController(bundle: Bundle) : BaseController<AddFavoriteDestinationDetailsComponent>(bundle),
    ResultStatusView {

    lateinit var editText: EditText
    lateinit var button: Button
    lateinit var progressLayout: FrameLayout

    @JvmField
    var presenterProvider: Provider<AddFavoriteDestinationPresenter>? = null
    private var presenter: AddFavoriteDestinationPresenter? = null
    private var snackBar: TopSnackBar? = null

    override fun getLayoutId() = R.layout.controller_add_favorite_destinations_details

    override fun getComponentBuilder(): ScopedComponent<AddFavoriteDestinationDetailsComponent, *> =
        AddFavoriteDestinationDetailsScreenFactory(applicationContext!!)

    override fun injectDependencies(component: AddFavoriteDestinationDetailsComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The presenter is fetched only the first time a view is made, so it outlives view
        // recreation for as long as the controller lives. If no provider was injected, it stays
        // null and every presenter call here does nothing.
        if (presenter == null) presenter = presenterProvider?.get()
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter?.onViewAttached(this)
    }

    override fun onDetach(view: View) {
        presenter?.onViewDetached()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenter?.onDestroyed()
        super.onDestroy()
    }

    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    /**
     * Reads the same keys that create stored. The casts throw if the controller was built without
     * create.
     */
    fun onAddFavoriteClicked() {
        presenter?.addFavoriteDestination(
            editText.text.toString(),
            args.getSerializable(KEY_CATEGORY) as Category,
            args.getSerializable(KEY_LOCATION) as Location
        )
    }

    fun onBackClicked() {
        popCurrentController()
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
        // The button stays disabled until hideLoading runs, so repeated taps cannot start another
        // save while one is in flight.
        button.isEnabled = false
    }

    override fun hideLoading() {
        progressLayout.visibility = View.GONE
        button.isEnabled = true
    }

    override fun showSuccess() {
        // The router is kept in a local before this controller pops itself. It then pops the next
        // controller on that router, which is the map screen that pushed this one, so two screens
        // close in one step.
        val router = router
        popCurrentController()
        router.popCurrentController()
    }

    override fun showErrorMessage(message: String) {
        // Any earlier bar is dismissed first, so at most one error bar from this screen is on
        // screen. dispose clears the last one.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity!!, message)
            .showActionIcon(true)
            .setUpErrorMode(applicationContext)
            .build()
        snackBar?.show()
    }

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_LOCATION = "location"

        /**
         * Stores both values under the keys that onAddFavoriteClicked reads back.
         */
        fun create(category: Category, location: Location) =
            AddFavoriteDestinationsDetailsController(Bundle().apply {
                putSerializable(KEY_CATEGORY, category)
                putSerializable(KEY_LOCATION, location)
            })
    }
}
