package app.dto

import json.JsonName

data class LocationDto(
    @JsonName("latitude") val latitude: Double,
    @JsonName("longitude") val longitude: Double
)
