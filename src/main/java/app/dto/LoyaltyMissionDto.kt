package app.dto

import json.JsonName

data class LoyaltyMissionDto(
    @JsonName("stepPrize") val stepPrize: PrizeDto,
    @JsonName("prize") val prize: PrizeDto,
    @JsonName("done") val done: Int,
    @JsonName("total") val total: Int
)
