package app.dto

import json.JsonName

data class EarningsDto(
    @JsonName("todayDetails") val todayDetails: EarningDetailsDto,
    @JsonName("thisWeekDetails") val thisWeekDetails: EarningDetailsDto,
    @JsonName("lastMonth") val lastMonth: EarningDetailsDto,
    @JsonName("today") val today: Int,
    @JsonName("thisWeek") val thisWeek: Int,
    @JsonName("thisMonth") val thisMonth: Int
)
