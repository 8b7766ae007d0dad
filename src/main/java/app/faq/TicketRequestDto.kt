package app.faq

import json.JsonName

/**
 * The JSON key is ticketData, not the property name submitTicketData.
 */
data class TicketRequestDto(
    @JsonName("ticketData") val submitTicketData: SubmitTicketData
)
