package app.dto

import json.JsonName

data class ReferralRewardDto(
    @JsonName("totalNumberOfReferees") val totalNumberOfReferees: Int,
    @JsonName("totalReferralRevenue") val totalReferralRevenue: Int,
    @JsonName("title") val title: String,
    @JsonName("description") val description: String
)
