package app.paging

/**
 * The loaded list was rebuilt in place, with no page added.
 */
data class PageRefreshed<T>(
    override val page: Int,
    override val limit: Int,
    override val data: T,
    val hasMorePages: Boolean
) : PageState<T>(page, limit)
