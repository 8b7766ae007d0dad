package app.paging

/**
 * Errors carry no data; the cause is in throwable and title may be null.
 */
data class Failed<T>(val throwable: Throwable, val title: String? = null) : Resource<T>() {

    /**
     * Always null, whatever T is.
     */
    override val data: T?
        get() = null

}
