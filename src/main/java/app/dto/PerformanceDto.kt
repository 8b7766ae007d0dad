package app.dto

import json.JsonName

data class PerformanceDto(
    @JsonName("todayFinishRides") val todayFinishRides: Int,
    @JsonName("thisWeekFinishRides") val thisWeekFinishRides: Int
)
