package app.paging

/**
 * The state of a request made with input [I] that yields [O]: every state keeps the request.
 */
sealed class Async<out I, out O> {
    abstract val request: I

    class Loading<out I>(override val request: I) : Async<I, Nothing>()
}

class Success<out I, out O>(override val request: I, val result: O) : Async<I, O>()

class Failure<out I>(override val request: I, val throwable: Throwable, error: String?) : Async<I, Nothing>() {
    val title: String? = error
}
