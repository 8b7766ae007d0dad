package app.dto

import json.JsonName

/**
 * Wraps the code so the JSON body is an object with a "code" key.
 */
data class CancellationCodeDto(
    @field:JsonName("code") val code: String
)
