package app.dto

import json.JsonName

data class EarningDetailsDto(
    @JsonName("sum") val sum: Int,
    @JsonName("details") val details: List<EarningDetailsItemDto>
)
