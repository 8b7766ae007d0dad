package app.dto

import json.JsonName

data class RideHistoryListResponseDto(
    @JsonName("rides") val rides: List<RideHistoryInfoDto>
)
