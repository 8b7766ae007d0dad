package app.faq

import json.JsonName

/**
 * The payload is nested under the "ticket" JSON key rather than at the top level.
 */
data class TicketDetailsResponse(
  @JsonName("ticket") val ticketDetails: TicketDetails2
)
