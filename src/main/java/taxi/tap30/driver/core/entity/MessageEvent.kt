/*
 * Inbox events: an update to the unread count, or a message deleted or read, given by its id.
 */
package taxi.tap30.driver.core.entity

sealed class MessageEvent {
    data class UnreadCoundUpdated(val unreadMessageData: UnreadMessageData) : MessageEvent()

    data class DeletedMessage(val messageId: String) : MessageEvent()

    data class ReadMessage(val messageId: String) : MessageEvent()
}
