package app.dto

import json.JsonName

data class DriverRatingResponseDto(
    @JsonName("driverRating") val driverRating: DriverRatingDto
)
