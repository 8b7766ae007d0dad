/*
 * Shows the details of one past drive. The controller reads a serialized history item from its
 * arguments and draws its summary once the view is created. On every attach it asks the presenter
 * for the full detail by the item's id. The presenter, bound through a loader with an injected
 * provider, calls back into the DetailView methods to toggle the progress bar, fill the ride rows,
 * the receipt section and the income row, or show an error snackbar. Detach and destroy release
 * that binding before the base class tears down.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.injection2.DriveHistoryDetailPresenterLoader
import app.navigation3.BaseController
import app.presenter.DriveHistoryDetailPresenter
import app.scope2.ScopedComponent
import app.scope3.DriveHistoryDetailsScreenFactory
import app.ui2.DetailItem
import app.util.gone
import app.util.setUpErrorMode
import app.util.visible
import app.navigation5.getString
import butterknife.BindColor
import butterknife.BindView
import butterknife.BindViews
import driver.ui.DetailView
import app.subcomponent.DriveHistoryDetailsComponent
import driver.app.ui.res.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.ui.widget.DriveHistoryRideDetailView
import taxi.tap30.driver.ui.widget.DriveHistoryView
import taxi.tap30.driver.ui.widget.TripReceiptView
import taxi.tap30.driver.viewmodel.ReceiptViewModel
import taxi.tap30.driver.viewmodel.TripHistoryViewModel.DriveHistoryViewModel
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import javax.inject.Provider

class DriveHistoryDetailController(bundle: Bundle) : BaseController<DriveHistoryDetailsComponent>(bundle),
    DetailView {

    lateinit var presenter: DriveHistoryDetailPresenter


    @BindView(R.id.drivehistory_drivehistorydetail)
    lateinit var driveHistoryView: DriveHistoryView
    @BindView(R.id.progressbar_drivehistorydetail_loading)
    lateinit var progressBar: MaterialProgressBar
    @BindView(R.id.textview_drivehistorydetail_income)
    lateinit var incomeTextView: TextView
    @BindViews(R.id.textview_drivehistorydetail_incometitle, R.id.textview_drivehistorydetail_income)
    lateinit var incomeTextViews: List<@JvmSuppressWildcards TextView>

    @BindView(R.id.linearlayout_ridedetail_rides)
    lateinit var ridesContainer: LinearLayout

    @BindView(R.id.group_drivehistory_receipt)
    lateinit var receiptGroup: Group
    @BindView(R.id.textview_drivehistorydetail_receipttitle)
    lateinit var receiptTitleTextView: TextView
    @BindView(R.id.linearlayout_drivehistory_receipt)
    lateinit var receiptContainer: LinearLayout

    @BindColor(taxi.tap30.api.R.color.light_green)
    @JvmField
    var greenColor: Int = 0
    @BindColor(taxi.tap30.api.R.color.assistant_main_color)
    @JvmField
    var assistantRedColor: Int = 0
    @BindColor(taxi.tap30.api.R.color.colorAccent)
    @JvmField
    var blueColor: Int = 0

    /**
     * The argument is read only on first access. The cast to a non-null type throws if the key is
     * missing or holds another type, so callers should build the controller through create.
     */
    @JvmField
    val driveHistoryLazy = lazy {
        args.getSerializable("KEY_HISTORY") as DriveHistoryViewModel
    }

    val driveHistory: DriveHistoryViewModel get() = driveHistoryLazy.value

    @JvmField
    var snackBar: TopSnackBar? = null

    //General
    override fun getLayoutId(): Int = R.layout.controller_drivehistorydetail

    //Presenter
    @JvmField
    var viewLifecycle = DriveHistoryDetailPresenterLoader()
    /**
     * The loader is initialized after the base class has produced the view. It receives the
     * nullable provider field, so it relies on injection having set that field by this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        viewLifecycle.initialize(this, presenterComponent)
        return view
    }

    @JvmField
    var presenterComponent: Provider<DriveHistoryDetailPresenter>? = null

    override fun getComponentBuilder(): ScopedComponent<DriveHistoryDetailsComponent, *> =
        DriveHistoryDetailsScreenFactory(applicationContext)


    override fun injectDependencies(component: DriveHistoryDetailsComponent) {
        component.injectTo(this)
    }

    // Lifecycle
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        driveHistoryView.setDriveHistoryInfo(driveHistory, DriveHistoryView.Mode.DRIVE_DETAIL)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        viewLifecycle.attachView(this)
        // The group's referenced ids are set on every attach. This lets a single visible or gone
        // call show or hide both dividers, the title and the receipt container together.
        receiptGroup.referencedIds = intArrayOf(
            R.id.view_drivehistory_divider1,
            R.id.textview_drivehistorydetail_receipttitle,
            R.id.view_drivehistory_divider2,
            R.id.linearlayout_drivehistory_receipt
        )
        // presenter is lateinit, and reading it unset would throw. If it is not initialized yet,
        // no fetch is made for this attach.
        if (::presenter.isInitialized)
            presenter.getDriveHistoryDetail(driveHistory.id)
    }

    override fun onDetach(view: View) {
        viewLifecycle.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        viewLifecycle.destroy(this)
        super.onDestroy()
        // Any open error snackbar is dismissed after the base destroy, so it does not outlive the
        // screen.
        snackBar?.dismiss()
    }

    // View Signature
    override fun hideLoading() {
        progressBar.gone()
    }

    override fun showDetail(driveHistoryDetailViewModel: DetailItem) {
        // Old rows are cleared first, because the detail is fetched again on each attach and would
        // otherwise be appended twice.
        ridesContainer.removeAllViews()
        driveHistoryDetailViewModel.rides.forEach {
            DriveHistoryRideDetailView(applicationContext!!).apply {
                applyRideDetail(it)
                ridesContainer.addView(this)
            }
        }

        // A null receipt hides the group through the elvis branch. A receipt with null or empty
        // items is first shown, then hidden. return@let yields Unit, which is non-null, so the
        // elvis branch does not run a second time.
        driveHistoryDetailViewModel.driveReceipt?.let { driveReceipt ->
            receiptGroup.visible()
            receiptTitleTextView.text = driveReceipt.title
            receiptContainer.removeAllViews()
            val items = driveReceipt.items
            if (items.isNullOrEmpty()) {
                receiptGroup.gone()
                return@let
            }

            items.forEach {
                TripReceiptView(applicationContext!!).apply {
                    applyReceipt(
                        ReceiptViewModel(
                            it.title,
                            it.value,
                            getString(taxi.tap30.api.R.string.pure_toman)!!
                        )
                    )
                    receiptContainer.addView(this)
                }
            }
        } ?: receiptGroup.gone()


        // When the income is null, both the title and the value views are hidden.
        driveHistoryDetailViewModel.driverIncome?.let { driverIncome ->
            incomeTextViews.forEach { textView ->
                textView.visible()
                // The colour comes from the history item's category, not from the fetched detail.
                // The when covers all four constants, so LINE paints both the income title and the
                // income value green.
                textView.setBackgroundColor(
                    when (driveHistory.serviceCategoryType) {
                        ServiceCategoryType.NORMAL, ServiceCategoryType.OTHER -> blueColor
                        ServiceCategoryType.LINE -> greenColor
                        ServiceCategoryType.ASSISTANT -> assistantRedColor
                    }
                )
            }

            incomeTextView.text = driverIncome
        } ?: incomeTextViews.forEach { textView ->
            textView.gone()
        }
    }

    override fun showError(errorMessage: String) {
        // The previous snackbar is dismissed first, so only one error message shows at a time.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(this, errorMessage).setUpErrorMode(applicationContext!!)
            .showActionIcon(true)
            .build()
        snackBar?.show()
    }

    override fun showLoading() {
        progressBar.visible()
    }

    companion object {
        /**
         * The item is stored under the same key that driveHistoryLazy reads back.
         */
        fun create(driveHistory: DriveHistoryViewModel): DriveHistoryDetailController {
            val bundle = Bundle().apply {
                putSerializable("KEY_HISTORY", driveHistory)
            }
            return DriveHistoryDetailController(bundle)
        }
    }
}
