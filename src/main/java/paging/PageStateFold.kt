package paging

import app.paging.PageFailed
import app.paging.PageInitialFailed
import app.paging.PageInitialLoading
import app.paging.PageInitialNotLoaded
import app.paging.PageLoaded
import app.paging.PageLoading
import app.paging.PageRefreshed
import app.paging.PageState

/**
 * Calls the handler for the state of a paged list: a first page not loaded, loading, loaded or
 * failed; or, with earlier pages kept, the next page loading, appended or failed.
 */
fun <T> PageState<List<T>>.fold(
    doOnIdealLoading: () -> Unit,
    doOnLoading: () -> Unit,
    doOnLoaded: (List<T>, Boolean) -> Unit,
    doOnError: (Throwable, String?) -> Unit,
    doOnListElementsAndLoadingNextPage: (List<T>) -> Unit,
    doOnListElementsAndAppendNextPage: (List<T>, Int, Boolean) -> Unit,
    doOnListElementsAndNextPageError: (List<T>, Throwable, String?) -> Unit
) {
    when (this) {
        is PageInitialNotLoaded -> doOnIdealLoading()
        is PageInitialLoading -> doOnLoading()
        is PageInitialFailed -> doOnError(throwable, userMessage)
        is PageLoading -> doOnListElementsAndLoadingNextPage(data ?: emptyList())
        is PageFailed -> doOnListElementsAndNextPageError(data ?: emptyList(), throwable, userMessage)
        is PageRefreshed -> doOnLoaded(data, hasMorePages)
        is PageLoaded ->
            if (data.size > lastInsertedSize) doOnListElementsAndAppendNextPage(data, lastInsertedSize, hasMorePages)
            else doOnLoaded(data, hasMorePages)
    }
}
