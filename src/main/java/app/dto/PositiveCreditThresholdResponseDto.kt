package app.dto

import json.JsonName

data class PositiveCreditThresholdResponseDto(
    @JsonName("positiveCreditThreshold") val positiveCreditThreshold: PositiveCreditThresholdDto
)
