package app.dto

import json.JsonName

/**
 * Holds a referee's first name, last name and ride count; none are nullable.
 */
data class RefereeDto(
    @JsonName("firstName") val firstName: String,
    @JsonName("lastName") val lastName: String,
    @JsonName("rideCount") val rideCount: Int
)
