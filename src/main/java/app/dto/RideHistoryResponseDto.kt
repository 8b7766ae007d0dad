package app.dto

import json.JsonName

data class RideHistoryResponseDto(
    @JsonName("ride") val ride: RideHistoryInfoDto
)
