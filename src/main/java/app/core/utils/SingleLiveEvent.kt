/*
 * Keeps a pending flag for each observer: setting a value raises every flag, and each wrapped
 * observer forwards a value only after clearing its own flag, so repeat deliveries are dropped.
 */
package app.core.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** Delivers each newly set value at most once to every registered observer. */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pendingByObserver = mutableMapOf<Observer<in T>, AtomicBoolean>()

    @MainThread
    fun call() {
        // Fires a null event and marks all observers pending.
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (!pendingByObserver.containsKey(observer)) {
            // A new observer starts not pending, so it skips the value already held.
            pendingByObserver[observer] = AtomicBoolean(false)
        }

        super.observe(owner, Observer<T> { t ->
            if (pendingByObserver[observer]!!.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pendingByObserver.entries.forEach { it.value.set(true) }
        super.setValue(value)
    }

    companion object
}
