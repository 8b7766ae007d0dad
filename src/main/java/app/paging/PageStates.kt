/*
 * Moves a page state into loading, loaded or failed.
 */
package app.paging

/**
 * Keeps existing data in PageLoading; with null data, as before the first page, it becomes
 * PageInitialLoading.
 */
fun <T> PageState<T>.toLoading(): PageState<T> =
    data?.let { PageLoading(page, limit, it) } ?: PageInitialLoading(page, limit)

/**
 * The page comes from currentPage, not the receiver; only the receiver's limit is kept.
 */
fun <T> PageState<T>.toLoaded(data: T, currentPage: Int, lastInsertedSize: Int, hasMorePages: Boolean): PageState<T> =
    PageLoaded(currentPage, limit, data, lastInsertedSize, hasMorePages)

fun <T> PageState<T>.toFailed(throwable: Throwable, userMessage: String?): PageState<T> =
    data?.let { PageFailed(page, limit, it, throwable, userMessage) } ?: PageInitialFailed(page, limit, throwable, userMessage)

fun PageState<*>.isLoading(): Boolean = this is PageInitialLoading || this is PageLoading

/**
 * The list is complete once a loaded or refreshed page says no more pages follow.
 */
fun PageState<*>.isCompleted(): Boolean =
    (this as? PageLoaded)?.hasMorePages == false || (this as? PageRefreshed)?.hasMorePages == false
