package app.dto

import json.JsonName

data class LineOptOutReasonDto(
    @JsonName("code") val code: String,
    @JsonName("text") val text: String?
)
