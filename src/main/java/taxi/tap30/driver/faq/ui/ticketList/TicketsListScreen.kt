/*
 * Shows the driver's tickets as a paged list by turning each view-model state into screen changes.
 * The subscription in onViewCreated folds each paging state into one branch. Each branch switches
 * between the recycler and the shared loading/empty/error view, and sets canLoadMore on the scroll
 * listener so scrolling only asks for another page when allowed. bindTickets rebuilds the whole
 * item list on each load or append and splits it into a recent section and an older section.
 */
package taxi.tap30.driver.faq.ui.ticketList

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.inner.InnerFragment
import app.datetime.daysFromNow
import kotlinx.android.synthetic.main.screen_tickets_list.*
import EQS.ConfigUseCase
import EQS.addLoadMoreListener
import app.faq.Ticket2
import org.koin.androidx.viewmodel.ext.android.viewModel
import paging.fold
import taxi.tap30.driver.faq.R
import app.tickets.QueueItem
import app.tickets.TicketListAdapter
import app.tickets.TicketListViewModel
import app.tickets.TicketNavDirections
import app.tickets.TicketSetUtilsKt
import app.util.gone
import app.util.popBackStack
import app.util.setElevationOnScroll
import app.util.visible

class TicketsListScreen : InnerFragment(R.layout.screen_tickets_list) {
    val viewModel: TicketListViewModel by viewModel()
    /**
     * Assigned in setupRecyclerView; every state branch below writes its canLoadMore flag.
     */
    private lateinit var loadMoreScrollListener: ConfigUseCase

    /**
     * Reused across binds: cleared and refilled each time, then handed to the adapter.
     */
    private val listItems = mutableListOf<QueueItem>()

    fun setupRecyclerView() {
        // The first callback opens the details of the tapped ticket by its id; the second, like
        // the scroll listener, asks the view model for more.
        ticketRecyclerView.adapter = TicketListAdapter(
            { ticket ->
                findNavController()
                    .navigate(TicketNavDirections.actionOpenTicketDetails(ticket.id))
            },
            {
                viewModel.reachedTheEndOfList()
            }
        )

        loadMoreScrollListener = ticketRecyclerView.addLoadMoreListener {
            viewModel.reachedTheEndOfList()
        }
    }

    fun setupToolbar() {
        ticketListAppBar.setElevationOnScroll(ticketRecyclerView)

        ticketListToolbar.setNavigationOnClickListener {
            popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // canLoadMore is false while any page is loading, true after errors so another scroll asks
        // again, and hasNextPage after a successful load.
        viewModel.subscribeOnView { state ->
           state.ticketList.fold(
                doOnIdealLoading = {
                    loadMoreScrollListener.canLoadMore = true
                },
                doOnLoading = {
                    loadMoreScrollListener.canLoadMore = false
                    showLoading()
                },
                doOnLoaded = { tickets, hasNextPage ->
                    if (tickets.isNotEmpty()) showTickets(tickets)
                    else showEmptyState()

                    loadMoreScrollListener.canLoadMore = hasNextPage
                },
                doOnError = { _, errorMessage ->
                    showError(errorMessage ?: getString(R.string.errorparser_serverunknownerror))
                    loadMoreScrollListener.canLoadMore = true
                },
                doOnListElementsAndLoadingNextPage = {
                    if (it.isNotEmpty()) (ticketRecyclerView.adapter as TicketListAdapter)
                        .showLoading()

                    loadMoreScrollListener.canLoadMore = false
                },
                doOnListElementsAndAppendNextPage = { ticket, _, hasNextPage ->
                    if (ticket.isNotEmpty()) bindTickets(ticket)
                    else {
                        // An empty appended result shows the empty view and also clears the
                        // adapter's own rows.
                        showEmptyState()
                        (ticketRecyclerView.adapter as TicketListAdapter).hideAll()
                    }

                    loadMoreScrollListener.canLoadMore = hasNextPage
                },
                doOnListElementsAndNextPageError = { it, _, errorMessage ->
                    loadMoreScrollListener.canLoadMore = true
                    if (it.isEmpty()) showError(
                        errorMessage ?: getString(R.string.errorparser_serverunknownerror)
                    )
                    else (ticketRecyclerView.adapter as TicketListAdapter)
                        .showRetry()
                }
            )
        }

        setupRecyclerView()

        ticketListRefresh.setOnRefreshListener {
            // The swipe spinner is dismissed at once instead of staying up until the request ends.
            ticketListRefresh.isRefreshing = false
            viewModel.viewRefreshed()
        }
    }

    fun bindTickets(tickets: List<Ticket2>) {

        // Tickets updated within the last two days go into the recent section
        val newTickets = tickets.filter { it.updatedAt.daysFromNow() >= -2 }

        // Subtraction removes every ticket equal to one in newTickets, so oldTickets keeps the
        // input order of the rest.
        val oldTickets = tickets - newTickets

        listItems.clear()

        // A section title is added only when its section has tickets: 2 recent and 1 old give 5
        // items, 0 recent and 3 old give 4.
        listItems += mutableListOf<QueueItem>().apply {
            if (newTickets.isNotEmpty()) {
                add(QueueItem.Separator(getString(R.string.ticket_list_last_tickets_section_title)))
                addAll(newTickets.map(QueueItem::TicketItem))
            }

            if (oldTickets.isNotEmpty()) {
                add(QueueItem.Separator(getString(R.string.ticket_list_old_tickets_section_title)))
                addAll(oldTickets.map(QueueItem::TicketItem))
            }
        }

        TicketSetUtilsKt.changeDataSet(ticketRecyclerView.adapter as TicketListAdapter, listItems)
    }

    fun showLoading() {
        ticketRecyclerView.gone()
        ticketListLoadEmptyError.clear()
        // Each show method clears the shared view first so only one of loading, error or empty is
        // displayed.
        ticketListLoadEmptyError.showLoading(null)
    }

    fun showError(errorMessage: String) {
        ticketRecyclerView.gone()
        ticketListLoadEmptyError.clear()

        // The retry action asks the view model for the list again.
        ticketListLoadEmptyError.showError(errorMessage, R.drawable.error) {
            viewModel.reachedTheEndOfList()
        }
    }

    fun showEmptyState() {
        ticketRecyclerView.gone()
        ticketListLoadEmptyError.clear()

        ticketListLoadEmptyError.showEmpty(requireContext().getString(
            R.string.ticket_list_ticket_not_exist_text))
    }

    fun showTickets(tickets: List<Ticket2>) {
        // Binding happens before the recycler is made visible; the append path calls bindTickets
        // alone and leaves visibility as it is.
        bindTickets(tickets)
        ticketListLoadEmptyError.clear()
        ticketRecyclerView.visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
