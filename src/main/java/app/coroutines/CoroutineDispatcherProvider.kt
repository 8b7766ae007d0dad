package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that view models, services and components switch between.
 */
interface CoroutineDispatcherProvider {
    fun bgDispatcher(): CoroutineDispatcher
    fun ioDispatcher(): CoroutineDispatcher
    fun uiDispatcher(): CoroutineDispatcher
}
