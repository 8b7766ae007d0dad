package app.presenter

import app.driver.diagnostics.AnalyticsAgent
import app.message.GetUnreadMessageCount
import app.message.ObserveMessageEventsUseCase
import core.mvp.BasePresenter
import driver.ui.UnreadCountView
import taxi.tap30.driver.core.entity.MessageEvent
import taxi.tap30.driver.core.entity.UnreadMessageData

/** Keeps the message tabs' unread badges: fetched once, then followed through the message events. */
class MessageCountPresenter(
    private val observeMessageEvents: ObserveMessageEventsUseCase,
    private val getUnreadMessageCount: GetUnreadMessageCount
) : BasePresenter<UnreadCountView>() {

    @JvmField
    var analyticsAgent: AnalyticsAgent? = null

    override fun onInitialized() {
        super.onInitialized()
        addSubscription(observeMessageEvents.execute(Unit).subscribe({ event ->
            if (event is MessageEvent.UnreadCoundUpdated) showCounts(event.unreadMessageData)
        }, { }))
        addSubscription(getUnreadMessageCount.execute(false).subscribe({ }, { }))
    }

    private fun showCounts(data: UnreadMessageData) {
        data.unreadCount.forEach { count -> defer { it.messageUnreadCountUpdated(count) } }
    }
}
