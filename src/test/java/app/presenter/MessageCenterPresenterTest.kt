package app.presenter

import app.message.GetMessageDetails
import app.message.GetMessageList
import app.message.GetUnreadMessageCount
import app.message.ObserveMessageEventsUseCase
import app.presenter.SignedInBackend.Companion.now
import app.repository.MessageRepositoryImp
import driver.ui.MessageListView
import driver.ui.UnreadCountView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.MessageApi
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.MessageCategory
import taxi.tap30.driver.core.entity.MessageCategory.PRIVATE_TYPE
import taxi.tap30.driver.core.entity.MessageCategory.PUBLIC_TYPE
import taxi.tap30.driver.core.entity.UnreadMessageCount

/** The message centre tab: its unread badges and a category's list, through the presenters, against the stand-in backend. */
class MessageCenterPresenterTest {

    private val backend = SignedInBackend()
    private val repository = MessageRepositoryImp(backend.api(MessageApi::class.java))
    private val events = ObserveMessageEventsUseCase(now, now, repository)
    private val badges = mutableListOf<UnreadMessageCount>()
    private val listed = mutableListOf<String>()
    private val read = mutableListOf<String>()

    @After
    fun stop() = backend.stop()

    @Test
    fun openingAMessageMarksItReadInTheListAndLowersItsBadge() {
        MessageCountPresenter(events, GetUnreadMessageCount(now, now, repository)).onViewAttached(UnreadCountView { badges += it })
        MessageListPresenter(GetMessageList(now, now, repository), events).onViewAttached(listView)

        GetMessageDetails(now, now, repository).execute(GetMessageDetails.GetMessageDetailsParams("m1", PUBLIC_TYPE)).blockingGet()

        assertEquals(listOf("m2", "m1"), listed)
        assertEquals(listOf("m1"), read)
        assertEquals(listOf(UnreadMessageCount(PUBLIC_TYPE, 1), UnreadMessageCount(PRIVATE_TYPE, 1), UnreadMessageCount(PUBLIC_TYPE, 0),
            UnreadMessageCount(PRIVATE_TYPE, 1)), badges)
    }

    private val listView = object : MessageListView {
        override fun getMessageCategory(): MessageCategory = PUBLIC_TYPE
        override fun showMessages(condensedMessageList: List<CondensedMessage>) { listed += condensedMessageList.map { it.id } }
        override fun messageIsRead(messageId: String) { read += messageId }
        override fun showMessageLoadError(isLoadMore: Boolean, throwable: Throwable, errorMessage: String) = throw throwable
        override fun showError(throwable: Throwable, errorMessage: String) = throw throwable
        override fun showLoadMore() {}
        override fun deleteMessage(messageId: String) {}
        override fun hideSwipeLoading() {}
        override fun navigateToMessage(condensedMessage: CondensedMessage) {}
        override fun toggleLoading(showLoading: Boolean) {}
        override fun hideErrors() {}
        override fun getResources(): android.content.res.Resources = throw UnsupportedOperationException()
    }
}
