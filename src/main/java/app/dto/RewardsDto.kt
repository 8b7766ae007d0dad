package app.dto

import json.JsonName

data class RewardsDto(
    @JsonName("userRewards") val userRewards: List<QuestReward>
)
