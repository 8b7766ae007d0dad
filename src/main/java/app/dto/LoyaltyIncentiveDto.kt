package app.dto

import json.JsonName

data class LoyaltyIncentiveDto(
    @JsonName("title") val title: String,
    @JsonName("description") val description: String,
    @JsonName("icon") val icon: IconDto
)
