package app.dto

import json.JsonName

/**
 * Both title and text are non-null; this message has no optional fields.
 */
data class InformativeMessageDto(
    @JsonName("title") val title: String,
    @JsonName("text") val text: String
)
