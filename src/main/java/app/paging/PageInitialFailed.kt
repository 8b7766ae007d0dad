package app.paging

/**
 * The first page failed, so there is no data to keep.
 */
data class PageInitialFailed(
    override val page: Int,
    override val limit: Int,
    val throwable: Throwable,
    val userMessage: String?
) : PageState<Nothing>(page, limit) {

    override val data: Nothing?
        get() = null

}
