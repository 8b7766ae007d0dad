package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Either the driver has joined the loyalty club, with the current score, level and mission, or
 * has not. The "status" key tells the two apart (see the Gson type adapters).
 */
sealed class LoyaltyClubStatusDto {

    data class JoinedLoyaltyStatusDto(
        @SerializedName("currScore") val currScore: Int,
        @SerializedName("currLevel") val currLevel: Int,
        @SerializedName("currLevelStatus") val currLevelStatus: LoyaltyLevelStatusDto,
        @SerializedName("mission") val mission: LoyaltyMissionDto,
        @SerializedName("notifications") val notifications: List<LoyaltyNotificationDto>
    ) : LoyaltyClubStatusDto()

    class NotJoinedLoyaltyStatusDto : LoyaltyClubStatusDto()
}
