/*
 * Reads the active ticket count from the support API and stores it in the ticket data source as
 * unseen updates.
 */
package app.faq2

import app.faq.SupportApi2
import app.base.TicketDataSource

class GetTicketUnseenCount(
    private val faqRepository: SupportApi2,
    private val faqDataStore: TicketDataSource

) {

    suspend fun execute() {
        faqDataStore.ticketUnSeenUpdates(faqRepository.getActiveTicketsCount().count)
    }
}
