/*
 * Shows a paged list of past trips, styled and wired by the RideHistoryOrigin stored under
 * "ORIGIN" in the args bundle. The origin sets the page title and toolbar colours, which history
 * type the presenter loads, and what a row tap does: open the drive details screen, or hand the
 * chosen ride back to the target controller and pop. mvpDelegate builds the presenter in
 * onCreateView and attaches, detaches and destroys it with the controller's lifecycle. The
 * presenter answers through the TripHistoryView callbacks, while the EndlessScrollListener asks
 * for the next page as the list is scrolled.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.EndlessScrollListener
import app.injection2.TripHistoryPresenterLoader
import app.navigation3.BaseController
import app.presenter.TripHistoryPresenter
import app.ride.navactions.RideHistoryListener as RideHistoryResultHandler
import app.scope2.ScopedComponent
import app.scope3.TripHistoryScreenFactory
import app.util.TopSnackBarExtensions
import butterknife.BindColor
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import driver.ui.TripHistoryView
import app.subcomponent.TripHistoryComponent
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import transition.TransitionOptions
import javax.inject.Provider
import app.navigation5.getString
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.ui.adapter.TripHistoryItemAdapter
import taxi.tap30.driver.viewmodel.TripHistoryViewModel
import taxi.tap30.driver.viewmodel.TripHistoryViewModel.DriveHistoryViewModel
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import java.io.Serializable

class TripHistoryController(bundle: Bundle) : BaseController<TripHistoryComponent>(bundle),
    TripHistoryView {
    companion object {
        enum class RideHistoryOrigin : Serializable {
            PROFILE_CONTROLLER,
            NEW_TICKET_CONTROLLER
        }

        /**
         * Puts the origin in a fresh bundle and, when given, makes controller the target;
         * navigateToTickets later casts targetController to RideHistoryResultHandler and reports
         * the picked ride to it, which is why T must be both types.
         */
        fun <T> create(origin: RideHistoryOrigin, controller: T? = null): TripHistoryController where T : Controller, T : RideHistoryResultHandler {
            val bundle = Bundle()
            bundle.putSerializable("ORIGIN", origin)
            val newController = TripHistoryController(bundle)
            if (controller != null) {
                newController.targetController = controller
            }
            return newController
        }
    }

    /**
     * Ties the presenter to this controller: initialize in onCreateView, attachView in onAttach,
     * detachView in onDetach and destroy in onDestroy.
     */
    private val mvpDelegate = TripHistoryPresenterLoader()
    private lateinit var adapter: TripHistoryItemAdapter
    private lateinit var loadManager: EndlessScrollListener

    /**
     * Each use of presenter in this class is guarded by isInitialized, so taps and load requests
     * made before it is set are ignored.
     */
    lateinit var presenter: TripHistoryPresenter
    /**
     * Kept so showError can dismiss the previous bar before showing a new one, and onDestroy can
     * dismiss the last one.
     */
    private var snackBar: TopSnackBar? = null

    @BindView(taxi.tap30.driver.R.id.recyclerview_history_list)
    lateinit var recyclerView: RecyclerView

    @BindView(taxi.tap30.driver.R.id.progressbar_history_loading)
    lateinit var progressBar: MaterialProgressBar

    /**
     * Filled by ButterKnife color binding, and used only in the NEW_TICKET_CONTROLLER styling.
     */
    @BindColor(R.color.white)
    @JvmField
    var white: Int = 0
    @BindColor(R.color.colorAccent)
    @JvmField
    var darkSkyBlueColor: Int = 0

    /**
     * Handed to mvpDelegate.initialize in onCreateView to build the presenter.
     */
    @JvmField
    var presenterFactory: Provider<TripHistoryPresenter>? = null

    override fun getLayoutId(): Int = taxi.tap30.driver.R.layout.controller_triphistory

    /**
     * PROFILE_CONTROLLER only sets the title text; NEW_TICKET_CONTROLLER also turns the title and
     * back icon white and the toolbar accent-coloured; a missing or other origin leaves the layout
     * as inflated.
     */
    private fun applyOriginStyle(view: View) {
        val origin = args.getSerializable("ORIGIN")
        if (origin == RideHistoryOrigin.PROFILE_CONTROLLER) {
            view.findViewById<TextView>(R.id.page_title).text = getString(R.string.title_ride_history)
        } else if (origin == RideHistoryOrigin.NEW_TICKET_CONTROLLER) {
            view.findViewById<TextView>(R.id.page_title).apply {
                text = this@TripHistoryController.getString(R.string.lastridestickets)
            }
            view.findViewById<TextView>(R.id.page_title).apply {
                setTextColor(white)
            }
            view.findViewById<Toolbar>(R.id.toolbarLayout).apply {
                setBackgroundColor(darkSkyBlueColor)
            }
            view.findViewById<ImageView>(R.id.toolbar_back_button).apply {
                setColorFilter(white)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = TripHistoryItemAdapter(
                context = activity!!,
                onViewClickListener = object : TripHistoryItemAdapter.OnItemClickListener {
                    // For the profile origin only DriveHistoryViewModel items open details, and
                    // any other item type is dropped; for the ticket origin only the row position
                    // is passed.
                    override fun onClick(position: Int, historyObj: TripHistoryViewModel) {
                        if (this@TripHistoryController::presenter.isInitialized) {
                            val origin = args.getSerializable("ORIGIN")
                            if (origin == RideHistoryOrigin.PROFILE_CONTROLLER) {
                                (historyObj as? DriveHistoryViewModel)?.let {
                                    presenter.onGoToDetailsClicked(it)
                                }
                            } else if (origin == RideHistoryOrigin.NEW_TICKET_CONTROLLER) {
                                presenter.onRideTicketClicked(position)
                            }
                        }
                    }
                }
        )
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = adapter
        // Shares the LinearLayoutManager set just above, so the cast always holds; onLoadMore goes
        // through loadMoreHistory and its presenter guard.
        loadManager = EndlessScrollListener(
                recyclerView.layoutManager as LinearLayoutManager,
                object : EndlessScrollListener.OnLoadMoreListener {
                    override fun onLoadMore() {
                        loadMoreHistory()
                    }
                })
        recyclerView.addOnScrollListener(loadManager)
    }

    private fun loadMoreHistory() {
        if (this::presenter.isInitialized) {
            // Unlike applyOriginStyle, a missing or non-enum ORIGIN throws here; the when needs no
            // else because it covers both enum values.
            val origin = args.getSerializable("ORIGIN") as RideHistoryOrigin
            val historyType = when (origin) {
                RideHistoryOrigin.PROFILE_CONTROLLER -> TripHistoryPresenter.HistoryType.DRIVE
                RideHistoryOrigin.NEW_TICKET_CONTROLLER -> TripHistoryPresenter.HistoryType.RIDE
            }
            presenter.loadMoreTripHistory(historyType)
        }
    }

    override fun getComponentBuilder(): ScopedComponent<TripHistoryComponent, *> {
        return TripHistoryScreenFactory(activity!!)
    }

    override fun hideLoading() {
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * Both paging signals from the presenter are forwarded to the scroll listener.
     */
    override fun lastPageLoaded() {
        loadManager.lastPageLoaded()
    }

    override fun loadFinished() {
        loadManager.loadFinished()
    }

    override fun navigateToDriveHistoryDetails(driveHistoryViewModel: DriveHistoryViewModel) {
        return pushController(
                DriveHistoryDetailController.create(driveHistoryViewModel),
                TransitionOptions(false),
                TransitionOptions(false))
    }

    /**
     * The ride is reported to the target handler before this controller pops itself.
     */
    override fun navigateToTickets(rideHistory: RideHistory) {
        val resultHandler = targetController as RideHistoryResultHandler
        resultHandler.onControllerPopped(rideHistory)
        popCurrentController()
    }

    /**
     * The view is attached first so the presenter has a view for results; each later attach, such
     * as coming back from the details screen, also asks for another page.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        mvpDelegate.attachView(this)
        if (this::presenter.isInitialized) {
            loadMoreHistory()
        }
    }

    override fun onDestroy() {
        mvpDelegate.destroy(this)
        super.onDestroy()
        snackBar?.dismiss()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupRecyclerView()
        applyOriginStyle(view)
        view.findViewById<View>(R.id.toolbar_back_button).setOnClickListener {
            router.popController(this)
        }
    }

    override fun showDriveHasBeenCancelledMessage() {
        Toast.makeText(applicationContext!!, getString(R.string.trip_has_been_canceled), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only one error bar is shown at a time: the old one is dismissed before the new one is built.
     */
    override fun showError(errorMessage: String) {
        snackBar?.dismiss()
        snackBar = TopSnackBarExtensions.setUpErrorMode(TopSnackBarBuilder(this, errorMessage).showActionIcon(true), applicationContext!!)
                .build()
        snackBar?.show()
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun showTrips(viewModels: List<TripHistoryViewModel>) {
        adapter.updateHistory(viewModels)
    }

    override fun injectDependencies(component: TripHistoryComponent) {
        component.injectTo(this)
    }

    /**
     * The presenter is set up only after super has returned the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val createdView = super.onCreateView(inflater, container)
        mvpDelegate.initialize(this, presenterFactory)
        return createdView
    }

    override fun onDetach(view: View) {
        mvpDelegate.detachView()
        super.onDetach(view)
    }
}
