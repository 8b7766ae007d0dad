package presentation

import dispatchers.DispatcherRegistry
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Presenter side of a view binding: holds the attached view between onViewAttached and
 * onViewDetached, and is a coroutine scope on the UI thread whose coroutines are cancelled when
 * the presenter is destroyed.
 */
abstract class MvpView<V> : CoroutineScope {

    private val dispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider()
    private val supervisor = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = supervisor + dispatcherProvider.uiDispatcher()

    var view: V? = null
        private set

    fun isViewAttached(): Boolean = view != null

    open fun onViewAttached(view: V) {
        this.view = view
    }

    open fun onViewDetached() {
        this.view = null
    }

    open fun onDestroyed() {
        supervisor.cancelChildren()
    }

    abstract fun addSubscription(subscription: Disposable?)

    abstract fun removeSubscription(subscription: Disposable?)

    /** Runs [block] on the background dispatcher and returns its result. */
    suspend fun <T> onBg(block: suspend CoroutineScope.() -> T): T = withContext(dispatcherProvider.bgDispatcher(), block)

    /** Runs [block] on the UI thread and returns its result. */
    suspend fun <T> onUI(block: suspend CoroutineScope.() -> T): T = withContext(dispatcherProvider.uiDispatcher(), block)

    /** Hands each element of this channel to [action] on the UI thread, until the channel closes. */
    suspend fun <E> ReceiveChannel<E>.consumeEachOnUI(action: (E) -> Unit) = consumeEach { onUI { action(it) } }
}
