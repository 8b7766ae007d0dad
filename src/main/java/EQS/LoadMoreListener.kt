package EQS

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [loadMoreFunction] once the list is scrolled to within [threshold] rows of its end, as
 * long as [canLoadMore] is on.
 */
class LoadMoreListener(
    private val threshold: Int,
    private val loadMoreFunction: (LoadMoreListener) -> Unit
) : RecyclerView.OnScrollListener() {

    var canLoadMore: Boolean = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (canLoadMore &&
            layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - threshold
        ) {
            loadMoreFunction(this)
        }
    }
}
