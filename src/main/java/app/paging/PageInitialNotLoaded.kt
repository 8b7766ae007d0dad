package app.paging

/**
 * T is invariant, so this is a PageState<Nothing> only, not a PageState<T> for other T.
 */
data class PageInitialNotLoaded(override val page: Int, override val limit: Int) : PageState<Nothing>(page, limit) {

    override val data: Nothing?
        get() = null

}
