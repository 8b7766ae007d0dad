package app.dto

import json.JsonName

data class FavoriteDestinationStatusDto(
    @JsonName("status") val favoriteDestinationStatusTypeDto: FavoriteDestinationStatusTypeDto,
    @JsonName("startTime") val startTime: Long?,
    @JsonName("endTime") val endTime: Long?,
    @JsonName("favoriteDestination") val favoriteDestination: FavoriteDestinationDto?
)
