package EQS

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(threshold: Int = 4, loadMoreFunction: (LoadMoreListener) -> Unit): LoadMoreListener {
    val listener = LoadMoreListener(
        threshold,
        loadMoreFunction
    )
    // The listener is returned so the caller can later remove or reuse it.
    addOnScrollListener(listener)
    return listener
}
