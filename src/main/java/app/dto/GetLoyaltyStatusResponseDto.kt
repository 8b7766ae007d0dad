/*
 * Wraps a LoyaltyClubStatusDto that Gson reads from the driverLoyaltyClubStatus key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GetLoyaltyStatusResponseDto(
    @SerializedName("driverLoyaltyClubStatus") val driverLoyaltyClubStatus: LoyaltyClubStatusDto
)
