package app.dto

import json.JsonName

/**
 * The count is wrapped under a "count" key instead of sent as a bare number.
 */
data class GetActiveTicketsCountResponseDto(
    @field:JsonName("count") val count: Int
)
