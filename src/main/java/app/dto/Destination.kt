package app.dto

import json.JsonName

data class Destination(
    @JsonName("shortAddress") val shortAddress: String,
    @JsonName("address") val address: String,
    @JsonName("location") val location: LocationDto
)
