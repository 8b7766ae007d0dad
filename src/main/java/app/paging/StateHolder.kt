package app.paging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A class to hold any type. */
class StateHolder<T : Any>(initialState: T, initialize: Boolean = false) {

    /** Class internal holding of state. */
    private val mutableLiveData: MutableLiveData<T> = MutableLiveData()

    /** All classes that want observed must have access. */
    val liveData: LiveData<T> = mutableLiveData

    /** Sets the default value. */
    init {
        // Without initialize, liveData stays empty and observers are not called until state is
        // first assigned.
        if (initialize) mutableLiveData.value = initialState
    }

    /** Internal value. */
    var state: T = initialState
        /** Sets value and publishes its new state in case someone wants to observe the changes. */
        set(value) {
            field = value
            // Publishes on every assignment, even an equal value; LiveData.setValue must run on
            // the main thread.
            mutableLiveData.value = field
        }

    /** Observable function. (Usually a view could call this) */
    fun observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
        mutableLiveData.observe(owner, Observer {
            // Only non-null T values are ever set, so it cannot be null here.
            onChanged(it!!)
        })
    }

    /**
     * This observer has no lifecycle owner; it stays registered until removeObserver is called.
     */
    fun observeForever(observer: Observer<T>) {
        mutableLiveData.observeForever(observer)
    }

    fun removeObserver(observer: Observer<T>) {
        mutableLiveData.removeObserver(observer)
    }

}
