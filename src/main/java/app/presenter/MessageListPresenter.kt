/*
 * Loads the messages of the view's category on init and on refresh. It also applies read and
 * delete events to the shown list without reloading it. The event subscription is made once in
 * onInitialized, before the first load. Clicks only pass the message to the view for navigation.
 */
package app.presenter

import app.message.GetMessageList
import app.message.ObserveMessageEventsUseCase
import core.mvp.BasePresenter
import driver.ui.MessageListView
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.MessageEvent

/** Lists one category's messages and keeps the list in step with reads and deletes. */
class MessageListPresenter(
    private val getMessageList: GetMessageList,
    private val observeMessageEvents: ObserveMessageEventsUseCase
) : BasePresenter<MessageListView>() {

    override fun onInitialized() {
        super.onInitialized()
        // Errors from the event stream are ignored. Events other than read or delete are dropped.
        addSubscription(observeMessageEvents.execute(Unit).subscribe({ event ->
            when (event) {
                is MessageEvent.ReadMessage -> defer { it.messageIsRead(event.messageId) }
                is MessageEvent.DeletedMessage -> defer { it.deleteMessage(event.messageId) }
                else -> Unit
            }
        }, { }))
        // The category comes from the view, so each load uses the category the view holds at that
        // moment.
        defer { loadMessages(it.messageCategory) }
    }

    fun refresh() {
        defer { loadMessages(it.messageCategory) }
    }

    fun onMessageClicked(message: CondensedMessage) {
        defer { it.navigateToMessage(message) }
    }

    private fun loadMessages(category: taxi.tap30.driver.core.entity.MessageCategory) {
        defer { it.toggleLoading(true) }
        // doFinally clears both the loading and swipe indicators after success, error or disposal,
        // so neither handler needs its own cleanup.
        addSubscription(getMessageList.execute(GetMessageList.Params(category))
            .doFinally { defer { it.toggleLoading(false); it.hideSwipeLoading() } }
            .subscribe({ messages ->
                defer { it.hideErrors(); it.showMessages(messages) }
            }, { error ->
                defer { it.showMessageLoadError(false, error, error.message ?: "") }
            }))
    }
}
