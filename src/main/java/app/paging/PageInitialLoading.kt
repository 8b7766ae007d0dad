package app.paging

/**
 * The first page is on its way; nothing is shown yet.
 */
data class PageInitialLoading(override val page: Int, override val limit: Int) : PageState<Nothing>(page, limit) {

    override val data: Nothing?
        get() = null

}
