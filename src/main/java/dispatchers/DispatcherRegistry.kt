package dispatchers

import app.coroutines.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the app's one dispatcher provider: background work on the shared pool, blocking I/O on
 * the I/O pool, UI work on the main thread.
 */
object DispatcherRegistry {
    private val provider = object : CoroutineDispatcherProvider {
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Default
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
    }

    @JvmStatic
    fun coroutineDispatcherProvider(): CoroutineDispatcherProvider = provider
}
