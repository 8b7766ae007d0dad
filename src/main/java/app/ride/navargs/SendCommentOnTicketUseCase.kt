/*
 * Posts a comment on a ticket and returns the updated ticket, with ride history attached to ride
 * fields as when loading details.
 */
package app.ride.navargs

import app.draft.DraftStore
import app.faq.FormField
import app.faq.SupportApi2
import app.faq.TicketCommentEntry
import app.faq.TicketDetails
import app.drive.data.RideDataSource
import usecase.UseCase

class SendCommentOnTicketUseCase(
    private val faqRepository: SupportApi2,
    private val rideRepository: RideDataSource,
    private val commentDataStore: DraftStore
) : UseCase<TicketCommentEntry, TicketDetails>() {

    override suspend fun execute(input: TicketCommentEntry): TicketDetails {
        // Only text comments clear the ticket's saved draft; other entry kinds leave it untouched.
        if (input is TicketCommentEntry.TextComment) {
            commentDataStore.removeDraft(input.ticketId)
        }
        val ticketDetails = faqRepository.commentOnTicket(input.ticketId, input.comment)
        ticketDetails.fields.forEach {
            if (it is FormField.RideFieldValue) {
                // Each ride field triggers its own suspend call, run sequentially in field order.
                it.rideHistory = rideRepository.getRideHistoryDetails(it.rideId)
            }
        }
        return ticketDetails
    }
}
