package app.bus

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class EventRelay<E>{

    abstract val bus: Subject<E>

    /**
     * Check if observable has observers
     *
     * @return true if there are observers, false otherwise
     *
     */
    fun hasObservers(): Boolean = bus.hasObservers()

    /**
     * Send an event through the bus
     *
     * @param o Event object
     */
    fun send(o: E) {
        // Events pass straight to the subject, so only current subscribers get them, plus any
        // replay the subject keeps.
        bus.onNext(o)
    }

    /**
     * Convert the bus to an Observable
     *
     * @return Observable corresponding to the bus
     */
    open fun toObservable(): Observable<E> {
        return bus
    }

    /**
     * New subscribers get the latest event at once. With a null initialValue, nothing is replayed
     * until the first send.
     */
    open class BehaviorEventRelay<E>(initialValue: E? = null) : EventRelay<E>() {
        override val bus: Subject<E> = BehaviorSubject.create<E>()

        init {
            // RxJava rejects null items in onNext, so a null initial value is skipped instead of
            // sent.
            if (initialValue != null) {
                send(initialValue)
            }
        }
    }


}
