package app.bus

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A bus that hands each event to the subscribers present when it is sent.
 */
open class EventBus<E> : EventRelay<E>() {
    override val bus: Subject<E> = PublishSubject.create<E>().toSerialized()
}

typealias EventSubject<E> = EventBus<E>
