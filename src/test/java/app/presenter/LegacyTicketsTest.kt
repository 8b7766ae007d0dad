package app.presenter

import app.help.usecase.GetTicketsWithPaginationUseCase
import app.presenter.SignedInBackend.Companion.now
import app.repository.SupportTicketRepositoryImp
import driver.ui.RideHistoryNavView
import driver.ui.TicketListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.Ticket
import ticket.SendTicketUseCase

/** The legacy ticket screens: sending a ticket about an FAQ question, then the ticket list. */
class LegacyTicketsTest {

    private val backend = SignedInBackend()
    private val support = SupportTicketRepositoryImp(backend.api(SupportApi::class.java))
    private val seen = mutableListOf<String>()
    private val sender = TicketPresenter(SendTicketUseCase(now, now, support)) { "error" }.apply {
        onViewAttached(object : RideHistoryNavView {
            override fun navigateBack() { seen += "sent" }
            override fun navigateToRideHistory() {}
            override fun hideLoading() {}
            override fun showLoading() {}
            override fun showError(errorMessage: String) { seen += errorMessage }
        })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSentTicketHeadsTheTicketList() {
        sender.onSendTicketClicked("fq2", null, "the app closed itself")
        TicketsPresenter(GetTicketsWithPaginationUseCase(now, now, support)) { "error" }.onViewAttached(object : TicketListView {
            override fun addTickets(tickets: List<Ticket>) { seen += tickets.map { it.id } }
            override fun showLoading() {}
            override fun showError(message: String) { seen += message }
            override fun lastPageLoaded() {}
            override fun showEmpty() { seen += "empty" }
            override fun hideLoading() {}
            override fun loadFinished() {}
        })

        assertEquals(listOf("sent", "t2", "t1"), seen)
    }

    @Test
    fun aQuestionThatNeedsARideIsNotSentWithoutOne() {
        sender.onSendTicketClicked("fq3", null, "the fare was wrong")

        assertEquals(listOf("error"), seen)
    }
}
