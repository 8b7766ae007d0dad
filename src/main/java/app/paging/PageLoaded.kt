package app.paging

/**
 * A page was appended: lastInsertedSize items came with it.
 */
data class PageLoaded<T>(
    override val page: Int,
    override val limit: Int,
    override val data: T,
    val lastInsertedSize: Int,
    val hasMorePages: Boolean
) : PageState<T>(page, limit)
