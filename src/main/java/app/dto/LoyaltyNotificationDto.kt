package app.dto

import json.JsonName

data class LoyaltyNotificationDto(
    @JsonName("type") val type: LoyaltyNotificationTypeDto,
    @JsonName("title") val title: String,
    @JsonName("description") val description: String
)
