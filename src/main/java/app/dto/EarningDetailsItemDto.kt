package app.dto

import json.JsonName

data class EarningDetailsItemDto(
    @JsonName("earning") val earning: Int,
    @JsonName("label") val label: String,
    @JsonName("datePart") val datePart: Int
)
