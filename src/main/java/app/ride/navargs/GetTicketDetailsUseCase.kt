/*
 * Loads one support ticket, attaches ride history to each ride field, refreshes the unseen count,
 * then marks this ticket seen before returning it.
 */
package app.ride.navargs

import app.base.TicketDataSource
import app.faq.FormField
import app.faq.SupportApi2
import app.faq.TicketDetails
import app.drive.data.RideDataSource
import app.faq2.GetTicketUnseenCount
import usecase.UseCase

class GetTicketDetailsUseCase(
    private val faqRepository: SupportApi2,
    private val rideRepository: RideDataSource,
    private val getTicketUnseenCount: GetTicketUnseenCount,
    private val faqDataStore: TicketDataSource
) : UseCase<String, TicketDetails>() {

    override suspend fun execute(id: String): TicketDetails {
        val ticketDetails = faqRepository.getTicketDetails(id)
        ticketDetails.fields.forEach {
            if (it is FormField.RideFieldValue) {
                // Histories are fetched one field at a time, in field order, and stored directly
                // on the field object that is returned.
                it.rideHistory = rideRepository.getRideHistoryDetails(it.rideId)
            }
        }
        getTicketUnseenCount.execute()
        faqDataStore.ticketSeen(id)
        return ticketDetails
    }
}
