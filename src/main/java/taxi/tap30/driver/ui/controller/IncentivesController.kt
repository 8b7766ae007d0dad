/*
 * Lists the incentives given to createIncentivesController, which wraps them as IncentiveViewModel
 * and stores them in the args. The bottom sheet and the dummy view behind it change visibility
 * together. showDetails fills the sheet and shows both, while onCloseBottomSheetClicked, also used
 * by handleBack, hides both. Back closes an open sheet first and only otherwise falls to the base
 * handling. The binder follows the view and controller lifecycle and is not given a presenter
 * provider.
 */
package taxi.tap30.driver.ui.controller

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection2.IncentivesBinder
import app.navigation3.BaseController
import app.scope2.ScopedComponent
import app.scope3.IncentivesScreenFactory
import app.subcomponent.IncentivesComponent
import com.bumptech.glide.Glide
import driver.ui.BlankViewContractB
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.LoyaltyIncentive
import taxi.tap30.driver.ui.adapter.IncentivesAdapter
import taxi.tap30.driver.viewmodel.IncentiveViewModel

/**
 * Lists a loyalty level's incentives; a tap on one opens a sheet with its icon, title and
 * description, which the button or a tap outside closes.
 */
class IncentivesController : BaseController<IncentivesComponent>(), BlankViewContractB {

    /**
     * Every place in this class that changes it sets it to the same visibility as bottomSheetView.
     */
    lateinit var dummyView: View
    lateinit var recyclerView: RecyclerView
    lateinit var bottomSheetView: View
    lateinit var titleTextView: TextView
    lateinit var iconImageView: ImageView
    lateinit var descriptionTextView: TextView
    lateinit var scrollView: NestedScrollView
    lateinit var circleViews: List<View>
    /**
     * Set onto the scroll view in onCreateView; 0 is what the view gets if nothing sets this
     * first.
     */
    @JvmField
    var whiteColor: Int = 0
    /**
     * Set as the sheet's background in onCreateView; null here leaves the sheet with no
     * background.
     */
    @JvmField
    var radiusBackground: Drawable? = null

    // Kept in the args, which Conductor restores, so the screen shows them after the process is killed too.
    @Suppress("UNCHECKED_CAST")
    private val incentives by lazy { args.getSerializable(INCENTIVES) as ArrayList<IncentiveViewModel> }
    private val presenterDelegate = IncentivesBinder()

    override fun getLayoutId() = R.layout.controller_incentives

    override fun getComponentBuilder(): ScopedComponent<IncentivesComponent, *> =
        IncentivesScreenFactory(applicationContext!!)

    override fun injectDependencies(component: IncentivesComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The view fields are used right after super, so they must be bound by then, or the
        // lateinit reads throw.
        presenterDelegate.initialize(this)
        bottomSheetView.background = radiusBackground
        scrollView.setBackgroundColor(whiteColor)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // The first access to incentives here reads and casts the args once; each row tap goes to
        // showDetails.
        recyclerView.adapter = IncentivesAdapter(incentives) { showDetails(it) }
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

    private fun showDetails(incentive: IncentiveViewModel) {
        titleTextView.text = incentive.title
        descriptionTextView.text = incentive.description
        Glide.with(iconImageView).load(incentive.icon).into(iconImageView)
        // Resets the scroll, so each opened incentive starts at the top, wherever the last one was
        // left.
        scrollView.scrollTo(0, 0)
        dummyView.visibility = View.VISIBLE
        bottomSheetView.visibility = View.VISIBLE
    }

    fun onCloseBottomSheetClicked() {
        dummyView.visibility = View.GONE
        // GONE for both, undoing showDetails, so the list is fully in view again.
        bottomSheetView.visibility = View.GONE
    }

    fun onBackButtonClicked() {
        popCurrentController()
    }

    override fun handleBack(): Boolean {
        // An open sheet takes the back press: it is closed and true is returned, so the controller
        // stays on screen.
        if (bottomSheetView.visibility == View.VISIBLE) {
            onCloseBottomSheetClicked()
            return true
        }
        return super.handleBack()
    }

    companion object {
        private const val INCENTIVES = "INCENTIVES"

        /**
         * Each LoyaltyIncentive is wrapped in an IncentiveViewModel and put in an ArrayList, the
         * type that the incentives cast expects to read back.
         */
        @JvmStatic
        fun createIncentivesController(incentives: List<LoyaltyIncentive>) =
            IncentivesController().apply { args.putSerializable(INCENTIVES, ArrayList(incentives.map { IncentiveViewModel(it) })) }
    }
}
