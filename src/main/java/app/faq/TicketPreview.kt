package app.faq

import json.JsonName
import java.io.Serializable

data class TicketPreview(
    @JsonName("title") val title: String
) : Serializable
