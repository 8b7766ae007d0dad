package app.dto

import json.JsonName

/**
 * The envelope every server response comes in: the payload sits under "data".
 */
data class ApiResponse<T>(
    @JsonName("data") val data: T
)
