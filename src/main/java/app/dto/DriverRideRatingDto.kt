package app.dto

import json.JsonName

/**
 * Holds a single rating value. Its range is not checked here.
 */
data class DriverRideRatingDto(
    @JsonName("rate") val rate: Int,
)
