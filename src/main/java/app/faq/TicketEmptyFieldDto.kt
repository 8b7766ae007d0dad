package app.faq

/**
 * Only placeholder may be null; every other field is declared non-null.
 */
data class TicketEmptyFieldDto(
    @Json.JsonName("id") val id: String,
    @Json.JsonName("title") val title: String,
    @Json.JsonName("placeholder") val placeholder: String?,
    @Json.JsonName("type") val type: String,
    @Json.JsonName("isRequired") val isRequired: Boolean
)
