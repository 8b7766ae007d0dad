package app.dto

import json.JsonName

data class LoyaltyLevelDto(
    @JsonName("title") val title: String,
    @JsonName("description") val description: String,
    @JsonName("icon") val icon: IconDto,
    @JsonName("minScore") val minScore: Int,
    @JsonName("color") val color: String,
    @JsonName("incentives") val incentives: List<LoyaltyIncentiveDto>
)
