package app.faq

import json.JsonName

data class TicketDetailedField(
    @JsonName("type") val type: String,
    @JsonName("title") val title: String,
    @JsonName("value") val value: String
) {
    /**
     * All three fields, including value, appear in this output.
     */
    override fun toString() = "TicketDetailedFieldDto(type=$type, title=$title, value=$value)"
}
