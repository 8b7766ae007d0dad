package app.core.viewmodel

import androidx.lifecycle.ViewModel
import app.coroutines.CoroutineDispatcherProvider
import dispatchers.DispatcherRegistry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A view model that is its own coroutine scope: coroutines start on the UI dispatcher and are
 * cancelled when the view model is cleared.
 */
abstract class CoroutineViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider()
) : ViewModel(), CoroutineScope {

    private val supervisor = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = supervisor + coroutineDispatcherProvider.uiDispatcher()

    fun bgDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.bgDispatcher()

    fun uiDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.uiDispatcher()

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
