package app.dto

import json.JsonName

/**
 * Wraps the ticket list under the JSON key "tickets". The list is non-nullable.
 */
data class GetTicketsResponseDto(
    @JsonName("tickets") val tickets: List<TicketDto>
)
