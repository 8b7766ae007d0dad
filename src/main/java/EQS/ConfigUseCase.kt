package EQS

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [loadMoreFunction] on scrolling while [canLoadMore] is set and the last visible row is
 * within [threshold] rows of the end.
 */
class ConfigUseCase(
    private val threshold: Int,
    private val loadMoreFunction: (ConfigUseCase) -> Unit
) : RecyclerView.OnScrollListener() {

    var canLoadMore: Boolean = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (canLoadMore && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - threshold) {
            loadMoreFunction(this)
        }
    }
}
