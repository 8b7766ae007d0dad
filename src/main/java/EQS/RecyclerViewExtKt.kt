/*
 * Wraps threshold and loadMoreFunction in a ConfigUseCase, registers it as this RecyclerView's
 * scroll listener, and returns it to the caller.
 */
package EQS

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(threshold: Int = 4, loadMoreFunction: (ConfigUseCase) -> Unit): ConfigUseCase {
    val listener = ConfigUseCase(
        threshold,
        loadMoreFunction
    )
    addOnScrollListener(listener)
    return listener
}
