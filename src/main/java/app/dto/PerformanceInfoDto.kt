package app.dto

import json.JsonName

data class PerformanceInfoDto(
    @JsonName("todayEarnings") val todayEarnings: Int,
    @JsonName("credit") val credit: Int,
    @JsonName("numOfRidesWithStatus") val numOfRidesWithStatus: Int,
    @JsonName("numOfRequests") val numOfRequests: Int
)
