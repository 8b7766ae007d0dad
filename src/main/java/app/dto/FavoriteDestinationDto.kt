package app.dto

import json.JsonName

data class FavoriteDestinationDto(
    @JsonName("id") val id: String,
    @JsonName("label") val label: String,
    @JsonName("category") val category: CategoryDto,
    @JsonName("location") val location: LocationDto,
    @JsonName("activation") val activation: Int
)
