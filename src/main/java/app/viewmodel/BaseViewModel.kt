package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.viewmodel.CoroutineViewModel
import app.coroutines.CoroutineDispatcherProvider
import dispatchers.DispatcherRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * A view model that holds one immutable state and publishes each new state as LiveData.
 * onCreate runs once, on the main thread just after the view model is made (or at its first
 * observer, if that comes first); Rx subscriptions added here are disposed with the view model.
 */
abstract class BaseViewModel<S>(
    initialState: S,
    coroutineDispatcherProvider: CoroutineDispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider(),
    publishInitialState: Boolean = true
) : CoroutineViewModel(coroutineDispatcherProvider) {

    private val stateData = if (publishInitialState) MutableLiveData(initialState) else MutableLiveData<S>()
    private val subscriptions = CompositeDisposable()
    private var created = false

    var currentState: S = initialState
        private set

    init {
        launch { start() }
    }

    fun stateLiveData(): LiveData<S> = stateData

    /**
     * Replaces the state with what [update] makes of the current one (given both as receiver and
     * as argument), then publishes it: at once on the main thread, else posted to it.
     */
    fun applyState(update: S.(S) -> S) {
        currentState = currentState.update(currentState)
        if (Looper.myLooper() == Looper.getMainLooper()) stateData.value = currentState else stateData.postValue(currentState)
        onStateUpdated(currentState)
    }

    open fun onStateUpdated(currentState: S) {
    }

    fun observe(owner: LifecycleOwner, onChanged: (S) -> Unit) {
        stateData.observe(owner, Observer { onChanged(it) })
        start()
    }

    private fun start() {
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
