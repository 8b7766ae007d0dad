package app.dto

import json.JsonName

data class PrizeDto(
    @JsonName("title") val title: String,
    @JsonName("prize") val prize: Int
)
