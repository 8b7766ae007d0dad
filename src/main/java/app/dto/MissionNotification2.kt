package app.dto

import json.JsonName

data class MissionNotification2(
    @JsonName("rideId") val rideId: Int,
    @JsonName("goal") val goal: MissionGoalDto,
    @JsonName("message") val message: String
)
