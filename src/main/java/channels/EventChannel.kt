package channels

import kotlinx.coroutines.channels.ReceiveChannel

/** A channel of events that one consumer receives. */
typealias EventChannel<E> = ReceiveChannel<E>
