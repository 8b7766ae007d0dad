package app.faq

data class TicketDetailedField(
    @Json.JsonName("type") val type: String,
    @Json.JsonName("title") val title: String,
    @Json.JsonName("value") val value: String
) {
    /**
     * All three fields, including value, appear in this output.
     */
    override fun toString() = "TicketDetailedFieldDto(type=$type, title=$title, value=$value)"
}
