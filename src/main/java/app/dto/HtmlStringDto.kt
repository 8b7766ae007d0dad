package app.dto

import json.JsonName

data class HtmlStringDto(
    @JsonName("value") val value: String
)
