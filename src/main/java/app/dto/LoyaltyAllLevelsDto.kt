package app.dto

import json.JsonName

data class LoyaltyAllLevelsDto(
    @JsonName("title") val title: String,
    @JsonName("levels") val levels: List<LoyaltyLevelDto>
)
