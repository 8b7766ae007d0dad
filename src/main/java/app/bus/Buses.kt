package app.bus

import app.event.BlockedUserEvent
import app.event.UserErrorEvent
import event.NewMessageEvent

/** Errors that end the user's session, such as an expired token. */
class CacheStore : EventBus<UserErrorEvent>()

/** The server has blocked the user. */
class UserBlockBus : EventBus<BlockedUserEvent>()

/** A new inbox message has arrived. */
class NewMessageReceiveBus : EventBus<NewMessageEvent>()

/** The driver chose to settle a negative credit. */
class NegativeCreditActionBus : EventBus<Boolean>()

/** Provided to the app's components; nothing reads it yet. */
class RideStateStore
