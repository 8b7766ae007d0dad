/*
 * Submits a ticket through the support API and then records the submission in the local data
 * source; if the API call throws, nothing is recorded.
 */
package ticket.submit

import app.base.TicketDataSource
import app.faq.SubmitTicketData
import app.faq.SupportApi2

class SubmitTicketUseCase(
    private val faqRepository: SupportApi2,
    private val faqDataStore: TicketDataSource
) {
    suspend fun submit(submitTicketData: SubmitTicketData) {
        faqRepository.submitTicket(submitTicketData)
        faqDataStore.ticketSubmitted()
    }
}
