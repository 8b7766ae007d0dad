package app.faq

/**
 * The field: target puts the annotation on the backing field, not the getter.
 */
data class GetTicketsResponseDto(
    @field:UGL.OJW("tickets")
    val tickets: List<TicketDto>,
)
