/*
 * A PageState for a page being loaded, carrying page, limit and nullable data.
 */
package app.paging

data class PageLoading<T>(override val page: Int, override val limit: Int, override val data: T?) : PageState<T>(page, limit)
