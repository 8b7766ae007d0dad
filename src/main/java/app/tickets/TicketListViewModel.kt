/*
 * Keeps a paged list of support tickets in view state, fetching one page at a time from the
 * repository on a background dispatcher and flagging tickets whose ids arrive on a stream of seen
 * ids. getTicketList drives every load. onCreate loads the first page and starts the seen-id
 * observer, reachedTheEndOfList requests the next page, and viewRefreshed cancels the running
 * load, resets to page 1 and loads again. The seenIds set is shared by the loader and the
 * observer, and both apply it through filterSeen.
 */
package app.tickets

import app.faq.SupportApi2
import app.faq.Ticket2
import app.paging.PageFailed
import app.paging.PageInitialFailed
import app.paging.PageInitialLoading
import app.paging.PageInitialNotLoaded
import app.paging.PageLoaded
import app.paging.PageLoading
import app.paging.PageRefreshed
import app.paging.PageState
import app.paging.isCompleted
import app.paging.isLoading
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import app.viewmodel.BaseViewModel
import app.coroutines.CoroutineDispatcherProvider
import core.errors.ThrowableParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketListViewModel(
    private val faqRepository: SupportApi2,
    private val errorParser: ThrowableParser,
    private val getSeenTickets: FaqSeenIdsSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<TicketListViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Ids collected from seenIdsFlow. Entries are only added, never removed, so a refresh keeps
     * earlier seen marks.
     */
    private val seenIds: MutableSet<String> = mutableSetOf()

    /**
     * Only the page load is stored here, so viewRefreshed can cancel it; the observer's job is not
     * kept.
     */
    private var ticketJob: Job? = null

    companion object {
        const val ticketLimit = 10
        /**
         * Starting point at page 1 with ten items, and also the state viewRefreshed resets to.
         */
        private val defaultTicketList = PageInitialNotLoaded(page = 1, limit = ticketLimit)
    }

    data class State(
        val ticketList: PageState<List<Ticket2>> = defaultTicketList
    )

    private fun getTicketList() {
        /**
         * Skips when a load is already running or the list reports itself completed, so repeated
         * end-of-list calls do not start overlapping requests.
         */
        if (currentState.ticketList.isLoading() || currentState.ticketList.isCompleted()) return
        applyState { copy(ticketList = ticketList.toLoading()) }
        /**
         * A CancellationException caught by runCatching is rethrown, so a load cancelled by
         * viewRefreshed ends without recording a failure.
         */
        ticketJob = launch {
            runCatching {
                withContext(bgDispatcher()) {
                    faqRepository.getTickets(currentState.ticketList.page, currentState.ticketList.limit)
                }
            }.onSuccess { result ->
                applyState {
                    // Earlier pages are filtered again so ids that arrived during the request also
                    // mark older tickets. Example: page 1 with 10 results gives currentPage 2 and
                    // hasMorePages true; 7 results gives hasMorePages false.
                    val prev = ticketList.data?.let {(filterSeen(it)) } ?: emptyList()
                    copy(
                        ticketList = ticketList.toLoaded(
                            data = prev + filterSeen(result),
                            currentPage = ticketList.page + 1,
                            lastInsertedSize = result.size,
                            hasMorePages = result.size >= ticketLimit
                        )
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                error.printStackTrace()
                // Other errors move the list to a failed state carrying the throwable and the
                // parsed user message.
                applyState {
                    copy(ticketList = ticketList.toFailed(error, errorParser.parse(error)))
                }
            }
        }
    }

    /**
     * Returns a new list in which tickets whose id is in seenIds are copied with seen = true; it
     * never clears a mark. Example: seenIds {a} and tickets a, b give a marked and b unchanged.
     */
    private fun filterSeen(it: List<Ticket2>) = it.map { ticket ->
        when (val id = ticket.id) {
            in seenIds -> ticket.copy(seen = true)
            else -> ticket
        }
    }

    private fun observeSeenTickets() {
        launch {
            withContext(bgDispatcher()) {
                runCatching {
                    // Collection lasts as long as the launched coroutine; runCatching swallows
                    // flow errors, so observing simply stops.
                    getSeenTickets.seenIdsFlow.collect { ticketId ->
                        withContext(uiDispatcher()) {
                            // The set and state are updated on the UI dispatcher, not the
                            // background one used for collecting.
                            seenIds.add(ticketId)
                            val ticketListState = currentState.ticketList
                            // With no data yet, the id is only remembered and is applied when the
                            // next page loads.
                            ticketListState.data?.let { data ->
                                val ticketList = filterSeen(data.toMutableList())
                                // Each state that has data is rebuilt as the same type with the
                                // same page, limit and flags, and only the data is replaced; the
                                // initial states are left unchanged.
                                when (ticketListState) {
                                    is PageLoading -> {
                                        applyState { copy(ticketList = PageLoading(ticketListState.page,ticketListState.limit,ticketList)) }
                                    }
                                    is PageFailed -> {
                                        applyState {
                                            copy(
                                                ticketList = PageFailed(
                                                    data = ticketList,
                                                    throwable = ticketListState.throwable,
                                                    userMessage = ticketListState.userMessage,
                                                    page = ticketListState.page,
                                                    limit = ticketListState.limit
                                                )
                                            )
                                        }
                                    }
                                    is PageRefreshed -> {
                                        applyState {
                                            copy(
                                                ticketList = PageRefreshed(
                                                    data = ticketList,
                                                    hasMorePages = ticketListState.hasMorePages,
                                                    page = ticketListState.page,
                                                    limit = ticketListState.limit
                                                )
                                            )
                                        }
                                    }
                                    is PageLoaded -> {
                                        applyState {
                                            copy(
                                                ticketList = PageLoaded(
                                                    ticketListState.page,
                                                    ticketListState.limit,
                                                    ticketList,
                                                    ticketListState.lastInsertedSize,
                                                    ticketListState.hasMorePages
                                                )
                                            )
                                        }
                                    }
                                    is PageInitialNotLoaded -> {
                                    }
                                    is PageInitialFailed -> {
                                    }
                                    is PageInitialLoading -> {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Loads the first page, then starts listening for seen ids.
        getTicketList()
        observeSeenTickets()
    }

    fun reachedTheEndOfList() {
        getTicketList()
    }

    fun viewRefreshed() {
        // Cancelling first stops the old request from applying its page after the reset.
        ticketJob?.cancel()
        // Without this reset the state would still be loading and the guard in getTicketList would
        // skip the new load.
        applyState { copy(ticketList = defaultTicketList) }
        getTicketList()
    }
}
