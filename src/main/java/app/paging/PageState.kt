/*
 * Sealed paging state with page, limit and nullable data; out T lets PageState<Nothing> stand in
 * for any PageState<T>.
 */
package app.paging

sealed class PageState<out T>(open val page: Int, open val limit: Int) {

    abstract val data: T?

}
