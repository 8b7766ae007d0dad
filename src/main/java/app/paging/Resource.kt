package app.paging

/**
 * The state of one piece of data being fetched: idle, loading, loaded or failed.
 */
sealed class Resource<out T> {
    abstract val data: T?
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
