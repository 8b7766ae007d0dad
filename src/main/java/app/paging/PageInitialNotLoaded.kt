package app.paging

/**
 * Holds no data, so it stands for a list of any type.
 */
data class PageInitialNotLoaded(override val page: Int, override val limit: Int) : PageState<Nothing>(page, limit) {

    override val data: Nothing?
        get() = null

}
