package app.dto

import json.JsonName

/**
 * Either the driver has joined the loyalty club, with the current score, level and mission, or
 * has not. The "status" key tells the two apart (see the Gson type adapters).
 */
sealed class LoyaltyClubStatusDto {

    data class JoinedLoyaltyStatusDto(
        @JsonName("currScore") val currScore: Int,
        @JsonName("currLevel") val currLevel: Int,
        @JsonName("currLevelStatus") val currLevelStatus: LoyaltyLevelStatusDto,
        @JsonName("mission") val mission: LoyaltyMissionDto,
        @JsonName("notifications") val notifications: List<LoyaltyNotificationDto>
    ) : LoyaltyClubStatusDto()

    class NotJoinedLoyaltyStatusDto : LoyaltyClubStatusDto()
}
