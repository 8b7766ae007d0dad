/*
 * Holds a ticket's question id, an optional ride id and the ticket's text.
 */
package taxi.tap30.driver.core.entity

data class TicketBriefInfo(
    val questionId: String,
    val rideId: Int?,
    val text: String
)
