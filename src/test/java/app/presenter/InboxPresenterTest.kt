/*
 * Checks that DriverMessagesPresenter lists the driver's messages on attach, fetches them again
 * when NewMessageReceiveBus carries a new message, and opens the message at a given position. The
 * view writes each shown title, each opened message prefixed with "open", and each error into
 * seen. The whole sequence is then checked in one assertion.
 */
package app.presenter

import app.bus.NewMessageReceiveBus
import app.driver.usecase.GetDriverMessagesUseCase
import app.repository.AppTimePreferences
import app.repository.DriverRepositoryImp
import backend.BackendServer
import backend.Now
import backend.signedIn
import core.prefs.PrefDelegate
import driver.ui.InboxView
import event.NewMessageEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.DriverInboxMessage

/** The legacy inbox: the driver's messages, fetched again when a new one arrives, and a message opened. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class InboxPresenterTest {

    private val backend = BackendServer.start()
    private val seen = mutableListOf<String>()

    @After
    fun stop() = backend.stop()

    @Test
    fun theInboxListsTheMessagesAndOpensOne() {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
        val bus = NewMessageReceiveBus()
        val presenter = DriverMessagesPresenter(
            GetDriverMessagesUseCase(Now, Now, DriverRepositoryImp(backend.signedIn().create(DriverApi::class.java), AppTimePreferences())), bus)
        presenter.onViewAttached(object : InboxView {
            override fun showMessages(driverInboxMessageList: List<DriverInboxMessage>) { seen += driverInboxMessageList.map { it.title } }
            override fun showDetailedMessage(driverInboxMessage: DriverInboxMessage) { seen += "open " + driverInboxMessage.message }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun onError() { seen += "error" }
        })

        // The event's own message, titled "new", never reaches the list. The event only makes the
        // presenter fetch again from the server, which is why the same single title appears twice
        // below.
        bus.send(NewMessageEvent(DriverInboxMessage("new", "", null, null, true)))
        // Position 0 refers to the list most recently shown.
        presenter.onGoToDetailsClicked(0)

        // The first title comes from attaching and the second from the fetch after the event. The
        // last entry is the opened message's body, not its title.
        assertEquals(listOf("خوش آمدید", "خوش آمدید", "open به جمع رانندگان خوش آمدید."), seen)
    }
}
