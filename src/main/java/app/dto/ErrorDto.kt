package app.dto

import json.JsonName

/**
 * message defaults to null, so an ErrorDto can be built from code alone.
 */
internal data class ErrorDto(
    @JsonName("code") val code: String,
    @JsonName("message") val message: String? = null,
)
