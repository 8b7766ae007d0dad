/*
 * Tests MessageRepositoryImp over a signed-in MessageApi: message lists, details that mark a
 * message read, unread counts and deletion. Each test subscribes to messageEvents with an RxJava
 * TestObserver before acting, so the recorded values are exactly the events those actions emitted,
 * in order. The backend and repository are fields, so JUnit's new instance per test gives each
 * test its own server and repository.
 */
package app.repository

import app.message.DeleteMessageUseCase
import backend.BackendServer
import backend.Now
import backend.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.MessageApi
import taxi.tap30.driver.core.entity.MessageCategory.PRIVATE_TYPE
import taxi.tap30.driver.core.entity.MessageCategory.PUBLIC_TYPE
import taxi.tap30.driver.core.entity.MessageEvent
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.UnreadMessageCount
import taxi.tap30.driver.core.entity.UnreadMessageData

/** The message center job: MessageRepositoryImp and its use case through MessageApi, against the stand-in backend. */
class MessageCenterTest {

    private val backend = BackendServer.start()
    private val repository = MessageRepositoryImp(backend.signedIn().create(MessageApi::class.java))

    @After
    fun stop() = backend.stop()

    @Test
    fun openingAnUnreadMessageMarksItReadOnceAndLowersOnlyItsCategoryCount() {
        // The public list comes back as m2 then m1, with m2 already read and m1 unread.
        val list = repository.getMessageList(PUBLIC_TYPE, null).blockingGet()
        assertEquals(listOf("m2", "m1"), list.map { it.id })
        assertEquals(PUBLIC_TYPE, list[1].category)
        assertEquals(TimeEpoch(1714550400000), list[1].date)
        assertEquals(listOf(true, false), list.map { it.read })
        // Subscribing before getUnreadCount records that count as the first event: one unread
        // public message and one unread private message.
        val events = repository.messageEvents().test()
        repository.getUnreadCount(false).blockingGet()

        // m1 is opened twice and the already read m2 once. Only the first opening of m1 emits
        // events: ReadMessage, then a count update that takes public from 1 to 0 while private
        // stays at 1.
        val message = repository.getMessageDetails("m1", PUBLIC_TYPE).blockingGet()
        repository.getMessageDetails("m1", PUBLIC_TYPE).blockingGet()
        repository.getMessageDetails("m2", PUBLIC_TYPE).blockingGet()

        assertEquals("m1", message.id)
        // The details describe m1 as it was before this opening, still unread.
        assertEquals(false, message.read)
        // Builds the expected unread data for a given public count, with the private count fixed
        // at 1.
        val counts = { public: Int -> UnreadMessageData(listOf(UnreadMessageCount(PUBLIC_TYPE, public), UnreadMessageCount(PRIVATE_TYPE, 1))) }
        assertEquals(
            listOf(MessageEvent.UnreadCoundUpdated(counts(1)), MessageEvent.ReadMessage("m1"), MessageEvent.UnreadCoundUpdated(counts(0))),
            events.values()
        )
    }

    @Test
    fun deletingAMessageRemovesItAndTellsListeners() {
        val events = repository.messageEvents().test()

        // The deletion arrives as DeletedMessage("m3"), and the private list is empty afterwards,
        // so m3 was its only message.
        DeleteMessageUseCase(Now, Now, repository).execute("m3").blockingGet()

        assertEquals(listOf(MessageEvent.DeletedMessage("m3")), events.values())
        assertEquals(emptyList<String>(), repository.getMessageList(PRIVATE_TYPE, null).blockingGet().map { it.id })
    }
}
