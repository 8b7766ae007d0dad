/*
 * Lists the driver's tickets page by page. onViewCreated sets up the RecyclerView with a
 * TicketListAdapter and an EndlessScrollListener whose onLoadMore calls presenter.getTickets. The
 * presenter is bound through TicketHistoryPresenterLoader. It appends pages with addTickets and
 * reports paging progress through loadFinished and lastPageLoaded, which are forwarded to the
 * listener. Tapping a ticket pushes a TicketDetailedController for it. emptyTextView carries both
 * the empty state and error messages.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.EndlessScrollListener
import app.injection2.TicketHistoryPresenterLoader
import app.navigation3.BaseController
import app.presenter.TicketsPresenter
import app.scope2.ScopedComponent
import app.scope3.TicketHistoryScreenFactory
import app.subcomponent.TicketHistoryComponent
import driver.ui.TicketListView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.ui.adapter.TicketListAdapter
import javax.inject.Provider

/** The driver's tickets, page by page; a tap opens the ticket. */
class TicketHistoryController @JvmOverloads constructor(bundle: Bundle = Bundle()) :
    BaseController<TicketHistoryComponent>(bundle), TicketListView {

    @JvmField var ticketsRecyclerView: RecyclerView? = null
    @JvmField var toolbar: Toolbar? = null
    @JvmField var backImageView: ImageView? = null
    @JvmField var toolbarTitleTextView: TextView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var blue: Int = 0
    @JvmField var errorView: View? = null
    @JvmField var emptyTextView: TextView? = null

    @JvmField var presenterFactory: Provider<TicketsPresenter>? = null
    @JvmField var presenter: TicketsPresenter? = null

    private val presenterDelegate = TicketHistoryPresenterLoader()
    /**
     * The adapter is a controller field, so it and the tickets it holds outlive a recreated view
     * and are set on the new RecyclerView in onViewCreated.
     */
    private val adapter = TicketListAdapter { pushController(TicketDetailedController.create(it)) }
    /**
     * Created anew in onViewCreated for each view. Its paging state is updated only through
     * lastPageLoaded and loadFinished.
     */
    private var loadManager: EndlessScrollListener? = null

    override fun getLayoutId(): Int = R.layout.controller_ticket_history

    override fun getComponentBuilder(): ScopedComponent<TicketHistoryComponent, *> = TicketHistoryScreenFactory(activity!!)

    override fun injectDependencies(component: TicketHistoryComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterFactory)
        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val layoutManager = LinearLayoutManager(applicationContext)
        ticketsRecyclerView?.layoutManager = layoutManager
        ticketsRecyclerView?.adapter = adapter
        // The listener is both stored and registered on the list, so presenter callbacks reach the
        // same instance that triggers loading.
        loadManager = EndlessScrollListener(layoutManager, object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.getTickets()
            }
        }).also { ticketsRecyclerView?.addOnScrollListener(it) }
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

    fun onBackButtonClicked() {
        router.popController(this)
    }

    fun onRetryClicked() {
        // The error view is hidden before retrying, so a fresh failure shows it again.
        errorView?.visibility = View.GONE
        presenter?.onRetryClicked()
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    override fun addTickets(tickets: List<Ticket>) {
        // Any page of tickets hides emptyTextView, which also holds error messages.
        emptyTextView?.visibility = View.GONE
        adapter.addItems(tickets)
    }

    override fun showError(message: String) {
        errorView?.visibility = View.VISIBLE
        // errorView becomes visible, and the message text is written into emptyTextView.
        emptyTextView?.text = message
    }

    override fun lastPageLoaded() {
        loadManager?.lastPageLoaded()
    }

    override fun loadFinished() {
        loadManager?.loadFinished()
    }

    override fun showEmpty() {
        emptyTextView?.visibility = View.VISIBLE
    }
}
