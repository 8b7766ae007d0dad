package app.dto

import json.JsonName

/**
 * This is for a response whose only content is the result string.
 */
data class VoidDto(
    @JsonName("result") val result: String
)
