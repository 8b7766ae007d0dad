/*
 * Shows the driver's favourite destinations and routes each tap to activation or to the add flow.
 * The presenter pushes the list, loading states, errors and deletions through the FavoriteListView
 * callbacks. This controller keeps its own copy of the list so the home and work headers can
 * decide between activating an existing favourite and adding a new one. Picking a favourite opens
 * the activation dialog with this controller as listener. Activation closes this screen, and
 * tapping the blurred backdrop closes it too.
 */
package taxi.tap30.driver.ui.controller.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.BaseController
import app.presenter.FavoriteDestinationsPresenter
import app.scope2.ScopedComponent
import app.scope3.FavoriteLocationsBuilder
import app.subcomponent.FavoriteLocationsComponent
import app.ui2.FavoriteDestination2
import app.util.setUpErrorMode
import driver.ui.FavoriteListView
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Category
import taxi.tap30.driver.ui.adapter.FavoriteDestinationsAdapter
import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController
import taxi.tap30.driver.ui.widget.FavoriteHeaderView
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * The driver's favourite destinations: picking one offers to activate it, a row can be removed,
 * and the headers add a home, a work place or another destination.
 */
class FavoriteDestinationsController : BaseController<FavoriteLocationsComponent>(), FavoriteListView,
    ActiveFavoriteDestinationDialogController.ActivationListener {

    lateinit var homeFavoriteHeaderView: FavoriteHeaderView
    lateinit var favoriteheaderviewFavoriteAdd: View
    lateinit var framelayoutFavoritedestinationsBlurview: View
    lateinit var workFavoriteHeaderView: FavoriteHeaderView
    lateinit var recyclerView: RecyclerView
    lateinit var progressLayout: ViewGroup

    @JvmField
    var presenterProvider: Provider<FavoriteDestinationsPresenter>? = null
    private var presenter: FavoriteDestinationsPresenter? = null
    /**
     * Mirrors the list last shown, kept in step with row deletions by index, so header taps can
     * look up categories without asking the presenter.
     */
    private var favorites: List<FavoriteDestination2> = emptyList()
    private var snackBar: TopSnackBar? = null
    /**
     * Removal hands the favourite's id and its row position to the presenter. The delete callbacks
     * below use that position as an index into both favorites and the adapter.
     */
    private val adapter = FavoriteDestinationsAdapter(
        { id, position -> presenter?.removeFavorite(id, position) },
        { id -> select(id) }
    )

    override fun getLayoutId() = R.layout.controller_favorite_destinations

    override fun getComponentBuilder(): ScopedComponent<FavoriteLocationsComponent, *> =
        FavoriteLocationsBuilder(applicationContext!!)

    override fun injectDependencies(component: FavoriteLocationsComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        homeFavoriteHeaderView.setOnClickListener { selectOrAdd(Category.HOME) }
        workFavoriteHeaderView.setOnClickListener { selectOrAdd(Category.WORK) }
        favoriteheaderviewFavoriteAdd.setOnClickListener { add(Category.OTHER) }
        framelayoutFavoritedestinationsBlurview.setOnClickListener { popCurrentController() }
        // As on the details screen, the presenter is created once and reused across view
        // recreation.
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

    private fun select(id: String) {
        pushController(ActiveFavoriteDestinationDialogController.create(id, this))
    }

    private fun selectOrAdd(category: Category) {
        // Only the first favourite of the category is offered. For example, with a list holding
        // just a WORK entry, tapping the home header finds none and opens the map to add a HOME
        // destination.
        favorites.firstOrNull { it.category == category }?.let { select(it.id) } ?: add(category)
    }

    private fun add(category: Category) {
        pushController(AddFavoriteDestinationsMapController.create(category))
    }

    /**
     * Runs when the activation dialog reports success and closes this list.
     */
    override fun onActivated() {
        popCurrentController()
    }

    override fun showGetFavoriteLoading() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun hideGetFavoriteLoading() {
        progressLayout.visibility = View.GONE
    }

    override fun showFavoriteDestinations(favoriteDestinations: List<FavoriteDestination2>) {
        favorites = favoriteDestinations
        // The adapter gets its own ArrayList copy, so later changes to favorites do not touch the
        // adapter's data.
        adapter.updateAdapterData(ArrayList(favoriteDestinations))
        // Each header is enabled only while a favourite of its category is in the shown list.
        if (favoriteDestinations.any { it.category == Category.HOME }) homeFavoriteHeaderView.enable() else homeFavoriteHeaderView.disable()
        if (favoriteDestinations.any { it.category == Category.WORK }) workFavoriteHeaderView.enable() else workFavoriteHeaderView.disable()
    }

    override fun showErrorMessage(message: String) {
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity!!, message)
            .showActionIcon(true)
            .setUpErrorMode(applicationContext)
            .build()
        snackBar?.show()
    }

    override fun showDeleteFavoriteLoading(position: Int) {
        adapter.showRemoveLoading(position)
    }

    override fun hideRemoveFavoriteLoading(position: Int) {
        adapter.hideRemoveLoading(position)
    }

    override fun showDeletedFavorite(position: Int) {
        // Drops the entry at the same index the adapter removes. For example, [A, B, C] with
        // position 1 becomes [A, C]. The headers are not refreshed here.
        favorites = favorites.filterIndexed { index, _ -> index != position }
        adapter.deletedItem(position)
    }
}
