package app.faq

import json.JsonName

/**
 * Only placeholder may be null; every other field is declared non-null.
 */
data class TicketEmptyFieldDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("placeholder") val placeholder: String?,
    @JsonName("type") val type: String,
    @JsonName("isRequired") val isRequired: Boolean
)
