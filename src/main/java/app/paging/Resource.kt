package app.paging

/**
 * The state of one piece of data being fetched: idle, loading, loaded or failed.
 */
sealed class Resource<out T> {
    abstract val data: T?

    /**
     * Calls [onLoading] while idle or loading, [onLoaded] with the data once loaded, and [onFailed]
     * with the error and its message on failure.
     */
    @Suppress("UNCHECKED_CAST")
    fun fold(onLoading: () -> Unit, onLoaded: (T) -> Unit, onFailed: (Throwable, String?) -> Unit) {
        when (this) {
            is Loaded -> onLoaded(data as T)
            is Failed -> onFailed(throwable, title)
            else -> onLoading()
        }
    }

    /** Calls [block] with the data when it is loaded. */
    fun onLoad(block: (T) -> Unit) {
        if (this is Loaded) data?.let(block)
    }

    /** Calls [block] with the error and its message when the fetch has failed. */
    fun onFailed(block: (Throwable, String?) -> Unit) {
        if (this is Failed) block(throwable, title)
    }

    /** Calls [block] while the data is being fetched. */
    fun onLoading(block: () -> Unit) {
        if (this is Loading) block()
    }
}

object ResourceIdle : Resource<Nothing>() {
    override val data: Nothing?
        get() = null
}

object Loading : Resource<Nothing>() {
    override val data: Nothing?
        get() = null
}

typealias Idle = ResourceIdle

typealias Loading2 = Loading
