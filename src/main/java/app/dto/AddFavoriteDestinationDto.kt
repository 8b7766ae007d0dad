package app.dto

import json.JsonName

data class AddFavoriteDestinationDto(
    @JsonName("label") val label: String,
    @JsonName("category") val category: CategoryDto,
    @JsonName("location") val location: LocationDto
)
