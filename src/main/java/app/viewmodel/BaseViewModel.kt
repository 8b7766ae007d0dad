package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.core.viewmodel.CoroutineViewModel
import app.coroutines.CoroutineDispatcherProvider
import app.paging.StateHolder
import dispatchers.DispatcherRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A view model that holds one immutable state and publishes each new state as LiveData.
 * onCreate runs once, when the first observer subscribes; Rx subscriptions added here are
 * disposed with the view model.
 */
abstract class BaseViewModel<S : Any>(
    initialState: S,
    coroutineDispatcherProvider: CoroutineDispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider(),
    publishInitialState: Boolean = false
) : CoroutineViewModel(coroutineDispatcherProvider) {

    private val stateHolder = StateHolder(initialState, publishInitialState)
    private val subscriptions = CompositeDisposable()
    private var created = false

    val currentState: S
        get() = stateHolder.state

    fun stateLiveData(): LiveData<S> = stateHolder.liveData

    /**
     * Replaces the state with what [update] makes of the current one (given both as receiver and
     * as argument), then publishes it. Must run on the main thread.
     */
    fun applyState(update: S.(S) -> S) {
        val current = stateHolder.state
        stateHolder.state = current.update(current)
        onStateUpdated(stateHolder.state)
    }

    open fun onStateUpdated(currentState: S) {
    }

    fun observe(owner: LifecycleOwner, onChanged: (S) -> Unit) {
        stateHolder.observe(owner, onChanged)
        if (!created) {
            created = true
            onCreate()
        }
    }

    open fun onCreate() {
    }

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }
}
