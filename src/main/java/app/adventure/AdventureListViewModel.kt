/*
 * Pages through two adventure lists, active first and then archived, keeping each list's paging
 * state in one view state. getAdventures launches a background job that loads the next active
 * page. Once the active list has no more pages, that job moves on to archived pages.
 * refreshAdventures cancels the job, resets both lists and loads again; observeDriverStatus calls
 * it after the driver stops Driving. nextPageNumber, isPending and hasNoMorePages read a PageState
 * to choose the page to request and whether to skip a request.
 */
package app.adventure

import app.viewmodel.BaseViewModel
import app.drive.data.AdventureService
import app.drive.data.DriverStatusStore
import app.dto.Adventure
import app.json.error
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.DriverStatus

class AdventureListViewModel(
    private val adventureRepository: AdventureService,
    private val driverStatusDataStore: DriverStatusStore,
) : BaseViewModel<AdventureListViewModel.AdventureListViewState>(AdventureListViewState()) {

    /**
     * Starts as an empty Job so that refreshAdventures can cancelAndJoin before any load has been
     * launched; each getAdventures call replaces it.
     */
    internal var initialJob: Job = Job()

    init {
        getAdventures()
        observeDriverStatus()
    }

    fun observeDriverStatus() {
        launch {
            var hasFinishedRide = false
            // A Driving emission sets the flag. The first later emission that is not Driving
            // starts a reload and clears the flag.
            driverStatusDataStore.driverStatus.collect {
                if (it is DriverStatus.Online.Driving)
                    hasFinishedRide = true
                else if (hasFinishedRide) {
                    hasFinishedRide = false
                    refreshAdventures()
                }
            }
        }
    }

    fun getAdventures() {
        // While either list is loading, the call does nothing, so repeated calls do not start a
        // second request for the same page.
        if (currentState.isLoading()) {
            return
        }

        initialJob = launch {
            withContext(bgDispatcher()) {
                // After the active list is finished, later calls skip it and go straight to
                // archived pages.
                if (hasNoMorePages(currentState.activeAdventures)) {
                    fetchArchivedAdventures()
                } else {
                    fetchActiveAdventures()
                }
            }
        }
    }

    fun refreshAdventures() {
        launch {
            // Waiting for the old job before the reset keeps a late response from that job from
            // appending onto the freshly emptied lists.
            initialJob.cancelAndJoin()
            applyState { AdventureListViewState() }
            getAdventures()
        }
    }

    suspend fun fetchActiveAdventures() {
        // Repeats the check in getAdventures because this suspend function is public and can be
        // called directly.
        if (hasNoMorePages(currentState.activeAdventures)) {
            fetchArchivedAdventures()
        } else if (!isPending(currentState.activeAdventures)) {
            // start fetching next page
            applyState {
                it.copy(
                    activeAdventures = it.activeAdventures.toLoading()
                )
            }
            runCatching {
                adventureRepository.getActiveAdventures(
                    page = nextPageNumber(currentState.activeAdventures),
                    limit = LIMIT
                )
            }.onSuccess { data ->
                applyState {
                    // Appends the new page to what is already held. With LIMIT 10, a page of 10
                    // items leaves hasMorePages true, while a page of 7 sets it false.
                    it.copy(
                        activeAdventures = it.activeAdventures.toLoaded(
                            data = it.activeAdventures.data.orEmpty() + data,
                            currentPage = it.activeAdventures.page + 1,
                            lastInsertedSize = data.size,
                            hasMorePages = data.size >= LIMIT,
                        )
                    )
                }
                // A short page means the active list is exhausted, so archived loading starts in
                // the same call instead of waiting for another request.
                if (data.size < LIMIT)
                    fetchArchivedAdventures()
            }.onFailure {
                it.printStackTrace()
                // Records the error in the active list only, with the error's message as the user
                // message if it has one; archived loading is not attempted after this failure.
                applyState { state ->
                    state.copy(
                        activeAdventures = state.activeAdventures.toFailed(
                            throwable = it,
                            userMessage = it.error()?.message
                        )
                    )
                }
            }
        }
    }

    suspend fun fetchArchivedAdventures() {
        // Skips the request while an archived page is in flight or once the archived list is known
        // to be complete.
        if (isPending(currentState.archivedAdventures) ||
            hasNoMorePages(currentState.archivedAdventures)
        )
            return
        // start fetching next page
        applyState {
            it.copy(
                archivedAdventures = it.archivedAdventures.toLoading()
            )
        }
        runCatching {
            adventureRepository.getArchivedAdventures(
                page = nextPageNumber(currentState.archivedAdventures),
                limit = LIMIT
            )
        }.onSuccess { data ->
            applyState {
                it.copy(
                    archivedAdventures = it.archivedAdventures.toLoaded(
                        data = it.archivedAdventures.data.orEmpty() + data,
                        currentPage = it.archivedAdventures.page + 1,
                        lastInsertedSize = data.size,
                        hasMorePages = data.size >= LIMIT,
                    )
                )
            }
        }.onFailure {
            it.printStackTrace()
            applyState { state ->
                state.copy(
                    archivedAdventures = state.archivedAdventures.toFailed(
                        throwable = it,
                        userMessage = it.error()?.message
                    )
                )
            }
        }
    }

    /**
     * An initial state asks for page 1, and a loaded or refreshed state at page 2 asks for page 3.
     * Every other state returns its own stored page, so a failed list requests the same page
     * again.
     */
    fun nextPageNumber(state: PageState<*>): Int {
        return when (state) {
            is PageInitialNotLoaded -> 1
            is PageLoaded -> state.page + 1
            is PageRefreshed -> state.page + 1
            else -> state.page
        }
    }

    fun isPending(state: PageState<*>): Boolean {
        return state is PageInitialLoading || state is PageLoading
    }

    fun hasNoMorePages(state: PageState<*>): Boolean {
        // Only loaded or refreshed states can report the end of a list; initial, loading and
        // failed states count as having more pages.
        return (state as? PageLoaded)?.hasMorePages == false ||
                (state as? PageRefreshed)?.hasMorePages == false
    }

    companion object {
        /**
         * Serves both as the page size sent with each request and as the threshold: any page with
         * fewer items ends its list.
         */
        const val LIMIT = 10
    }

    data class AdventureListViewState(
        val activeAdventures: PageState<List<Adventure>> = PageInitialNotLoaded(1, LIMIT),
        val archivedAdventures: PageState<List<Adventure>> = PageInitialNotLoaded(1, LIMIT),
    ) {
        fun hasErrors(): Boolean {
            // True if either list is in a failed state, whether or not it failed on its first
            // page.
            return activeAdventures is PageFailed || activeAdventures is PageInitialFailed ||
                    archivedAdventures is PageFailed || archivedAdventures is PageInitialFailed
        }

        fun isCompleted(): Boolean {
            return activeAdventures.isCompleted() && archivedAdventures.isCompleted()
        }

        fun isLoading(): Boolean {
            return activeAdventures.isLoading() || archivedAdventures.isLoading()
        }

        override fun toString(): String {
            return "QuestListViewState(activeAdventures=" + activeAdventures + ", archivedAdventures=" + archivedAdventures + ")"
        }
    }
}
