package app.dto

import json.JsonName

data class RevenueDto(
    @JsonName("earnings") val earnings: EarningsDto,
    @JsonName("performance") val performance: PerformanceDto
)
