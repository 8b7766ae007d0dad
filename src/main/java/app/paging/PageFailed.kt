package app.paging

/**
 * A later page failed; the pages loaded before it are kept.
 */
data class PageFailed<T>(
    override val page: Int,
    override val limit: Int,
    override val data: T?,
    val throwable: Throwable,
    val userMessage: String?
) : PageState<T>(page, limit)
