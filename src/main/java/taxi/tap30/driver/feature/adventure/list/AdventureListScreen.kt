/*
 * Shows a paginated list of adventures backed by a view model shared with the hosting activity,
 * and opens a details screen with a shared-element container transform when an item is tapped.
 * Each state from the view model rebuilds the whole item list, updates the refresh spinner and
 * decides whether scrolling may load another page. The load-more listener turns itself off before
 * each load, and the next state turns it back on. After an error, showingRetry stops
 * scroll-triggered loads until another state arrives.
 */
package taxi.tap30.driver.feature.adventure.list

import app.adventure.AdventureListItem
import app.adventure.AdventureListViewModel
import app.adventure.createAdventureListAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.inner.InnerFragment
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.paging.PageLoaded
import app.paging.PageRefreshed
import app.paging.PageState
import EQS.ConfigUseCase as LoadMoreListener
import EQS.MultiTypeAdapter
import EQS.addLoadMoreListener
import taxi.tap30.api.R as ApiR
import taxi.tap30.driver.app.R
import taxi.tap30.driver.feature.adventure.details.AdventureDetailsScreen
import org.koin.core.context.GlobalContext

class AdventureListScreen : InnerFragment(R.layout.controller_adventurelist) {

    /**
     * Scoped to the activity, so the loaded pages and any error outlive this fragment's view.
     */
    val viewModel by sharedViewModel<AdventureListViewModel>(from = { activity as ViewModelStoreOwner })
    val navigator: Navigator by GlobalContext.get().koin.inject()

    @Suppress("UNCHECKED_CAST")
    private var questsPaginatingAdapter: MultiTypeAdapter<AdventureListItem>? = null

    /**
     * Set by showRetry and cleared on every state, so scrolling to the end after an error does not
     * fire another load until a new state arrives.
     */
    private var showingRetry: Boolean = false

    @BindView(R.id.recyclerview_quests)
    lateinit var questsRecyclerView: RecyclerView
    private var loadMoreScrollListener: LoadMoreListener? = null

    @BindView(ApiR.id.page_title)
    lateinit var pageTitleTextView: TextView

    @BindView(R.id.adventureListSwipeToRefresh)
    lateinit var adventureListSwipeToRefresh: SwipeRefreshLayout

    fun setupAdapter() {
        questsPaginatingAdapter = createAdventureListAdapter { adventure, itemView ->
            AdventureDetailsScreen.create(adventure, showAdventureList = false).apply {
                // Container transforms are only attached on API 21 and above; older devices push
                // the details screen without a shared-element animation.
                if (Build.VERSION.SDK_INT >= 21) {
                    val transform = MaterialContainerTransform()
                    sharedElementEnterTransition = transform
                    sharedElementReturnTransition = transform
                }
            }.also { nextFragment ->
                pushFragment(
                    nextFragment,
                    mapOf(itemView to ViewCompat.getTransitionName(itemView))
                )
            }
        }
        questsRecyclerView.adapter = questsPaginatingAdapter
        questsRecyclerView.layoutManager = LinearLayoutManager(context)

        // Turning canLoadMore off first stops repeated scroll callbacks from asking for the same
        // page twice; the subscription in onViewCreated sets it again from the paging state.
        loadMoreScrollListener = questsRecyclerView.addLoadMoreListener {
            it.canLoadMore = false
            if (!showingRetry) {
                loadAdventures()
            }
        }
    }

    fun resetRetry() {
        showingRetry = false
    }

    /**
     * Only a PageLoaded or PageRefreshed page with hasMorePages false returns false; any other
     * state returns true. For example, PageLoaded with hasMorePages false gives false.
     */
    fun canLoadMorePages(page: PageState<*>): Boolean {
        return (page !is PageLoaded || page.hasMorePages) &&
                (page !is PageRefreshed || page.hasMorePages)
    }

    fun loadAdventures() {
        viewModel.getAdventures()
    }

    @OnClick(R.id.btn_back)
    fun onBackBtnClicked() {
        popFragment(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (Build.VERSION.SDK_INT >= 21) {
            // Hold keeps this list in place beneath the details screen while the container
            // transform plays.
            this.exitTransition = Hold()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the adapter holds items, so a returning shared element
        // can find its list row.
        postponeEnterTransition()
        if (viewModel.currentState.hasErrors())
            loadAdventures()
        // The adapter and listener are created after this call, hence the null-safe calls inside.
        subscribe(viewModel) { state ->
            loadMoreScrollListener?.canLoadMore = canLoadMorePages(state.activeAdventures) ||
                    canLoadMorePages(state.archivedAdventures)
            adventureListSwipeToRefresh.isRefreshing = false
            // Order is active items, then a separator only when archived items exist, then
            // archived items. Two active and three archived give six rows.
            val adventureListItems = mutableListOf<AdventureListItem>().apply {
                addAll(state.activeAdventures.data.orEmpty().map { AdventureListItem.AdventureItem(it) })
                if (state.archivedAdventures.data?.isNotEmpty() == true) {
                    add(AdventureListItem.Separator(requireContext().getString(R.string.archived_adventures_title)))
                }
                addAll(state.archivedAdventures.data.orEmpty().map { AdventureListItem.AdventureItem(it) })
            }
            // Cleared on every state, then set again below only if this state has errors.
            resetRetry()
            questsPaginatingAdapter?.setItemsAndNotify(adventureListItems)
            startPostponedEnterTransition()
            when {
                state.isLoading() -> showLoading()
                state.hasErrors() -> {
                    showRetry(
                        requireContext().getString(ApiR.string.error_internet_connection)
                    )
                }
            }
        }
        setupAdapter()
        pageTitleTextView.text = getString(R.string.title_adventure_list_page)
        adventureListSwipeToRefresh.setOnRefreshListener {
            // The spinner is hidden at once; showLoading turns it back on if the refreshed state
            // reports loading.
            adventureListSwipeToRefresh.isRefreshing = false
            viewModel.refreshAdventures()
        }
    }

    fun showLoading() {
        adventureListSwipeToRefresh.isRefreshing = true
    }

    fun showRetry(message: String?) {
        showingRetry = true
        adventureListSwipeToRefresh.isRefreshing = false
        // A null message still marks retry mode but shows nothing.
        message?.apply {
            showSmallMessage(this)
        }
    }

    companion object {
        fun create(): AdventureListScreen {
            return AdventureListScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
