/*
 * Wraps the message API as Rx streams and keeps in-memory state: fetched message details, ids
 * known to be read, and the latest unread counts. Results of deleting, opening and counting are
 * published as MessageEvents on a single subject that messageEvents exposes. Opening an unread
 * message for the first time marks it read locally and lowers the cached count for its category.
 * That count is only adjusted if a successful getUnreadCount(false) has already loaded counts.
 */
package app.repository

import app.bus.EventSubject
import app.drive.data.MessageRepository
import app.dto.AttachmentType
import io.reactivex.Observable
import io.reactivex.Single
import taxi.tap30.api.MessageApi
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.Message
import taxi.tap30.driver.core.entity.MessageAttachment
import taxi.tap30.driver.core.entity.MessageAttachmentType
import taxi.tap30.driver.core.entity.MessageCategory
import taxi.tap30.driver.core.entity.MessageEvent
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.UnreadMessageCount
import taxi.tap30.driver.core.entity.UnreadMessageData

internal class MessageRepositoryImp(val messageApi: MessageApi) : MessageRepository {

    /**
     * Null until the first getUnreadCount(false) succeeds; after that it is lowered locally as
     * messages are opened.
     */
    private var unreadCountData: UnreadMessageData? = null
    private val eventSubject: EventSubject<MessageEvent> = EventSubject()
    /**
     * Ids seen as read, from lists or from opened details; keeps the read event and the count
     * decrement to once per message.
     */
    private val readMessageIds = mutableSetOf<String>()
    /**
     * Details by id, kept for the life of this object, so a repeat request makes no network call.
     */
    private val cachedMessages = mutableMapOf<String, Message>()

    override fun messageEvents(): Observable<MessageEvent> {
        return eventSubject.toObservable()
    }

    override fun getMessageList(category: MessageCategory, query: String?): Single<List<CondensedMessage>> {
        return messageApi.getMessageList(category.type, query)
                .map {
                    it.data.map {
                        if (it.read) {
                            // Recording read ids here stops a later getMessageDetails from
                            // treating these messages as newly read.
                            readMessageIds.add(it.id)
                        }
                        CondensedMessage(
                                id = it.id,
                                category = category,
                                title = it.title,
                                shortMessage = it.shortMessage,
                                date = TimeEpoch(it.date),
                                read = it.read
                        )
                    }
                }
    }

    /**
     * The map { } discards the response and emits Unit; the delete event is sent only after
     * success.
     */
    override fun deleteMessage(messageId: String): Single<Unit> {
        return messageApi
                .deleteMessage(messageId)
                .doOnSuccess {
                    eventSubject.send(MessageEvent.DeletedMessage(messageId))
                }.map { }
    }

    override fun getMessageDetails(messageId: String, messageCategory: MessageCategory): Single<Message> {
        // A cache hit returns at once, with no read event and no count change.
        if (cachedMessages.containsKey(messageId)) {
            return Single.just(cachedMessages[messageId])
        }
        return messageApi.getMessageDetails(messageId)
                .map {
                    val messageData = it.data
                    Message(messageData.id, messageData.title, messageData.imageUrl, HtmlString(messageData.content),
                            TimeEpoch(messageData.date), messageData.read,
                            messageData.attachments?.map {
                                MessageAttachment(
                                        type = when (it.type) {
                                            AttachmentType.LINK -> MessageAttachmentType.LINK
                                            AttachmentType.VIDEO -> MessageAttachmentType.VIDEO
                                            AttachmentType.AUDIO -> MessageAttachmentType.AUDIO
                                            AttachmentType.IMAGE -> MessageAttachmentType.IMAGE
                                            AttachmentType.DOC -> MessageAttachmentType.DOC
                                        },
                                        title = it.title,
                                        url = it.url
                                )
                            }
                    )
                }.doOnSuccess { message ->
                    cachedMessages[message.id] = message
                    // The flag covers messages the server already marks read, while the set covers
                    // ones already handled locally.
                    if (!readMessageIds.contains(message.id) && !message.read) {
                        readMessageIds.add(message.id)
                        eventSubject.send(MessageEvent.ReadMessage(message.id))
                        // If counts were never loaded, no count is adjusted and no count event is
                        // sent.
                        unreadCountData?.let { countData ->
                            unreadCountData = countData.copy(
                                    unreadCount = countData.unreadCount.map { item ->
                                        if (item.type == messageCategory)
                                            // Only the entry for the category passed by the caller
                                            // changes, e.g. 3 unread becomes 2.
                                            item.copy(unreadCount = item.unreadCount - 1)
                                        else
                                            item
                                    }
                            )
                            eventSubject.send(MessageEvent.UnreadCoundUpdated(unreadCountData!!))
                        }

                    }
                }
    }

    override fun getUnreadCount(useCache: Boolean): Single<UnreadMessageData> {
        if (useCache) {
            unreadCountData?.let {
                return Single.just(it)
            }
            // With nothing cached, the Single never emits, so a caller waits until it disposes.
            return Single.never()
        }

        return messageApi
                .getUnreadMessagesCount()
                .map {
                    // Categories whose type is not in acceptedTypes are dropped before each type
                    // is mapped to its MessageCategory.
                    val unreadMessageCount = it.data
                            .filter { it.type in MessageCategory.acceptedTypes }
                            .map { UnreadMessageCount(MessageCategory.getByType(it.type), it.unreadCount) }

                    UnreadMessageData(unreadMessageCount)
                }
                .doOnSuccess {
                    // Replaces the cache, dropping any local decrements, then notifies
                    // subscribers.
                    unreadCountData = it
                    eventSubject.send(MessageEvent.UnreadCoundUpdated(it))
                }
    }
}
