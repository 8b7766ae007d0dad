package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared between the screens of one activity to hand a result for a request from one screen to
 * another; the result stays until a screen consumes it.
 */
class BlankModel : ViewModel() {

    private val events = MutableLiveData<Pair<Any, Any>?>()

    val eventsLiveData: LiveData<Pair<Any, Any>?> = events

    fun onResultProvided(request: Any, result: Any) {
        events.value = request to result
    }

    fun onResultConsumed(request: Any, result: Any) {
        if (events.value == request to result) events.value = null
    }
}
