package app.dto

import json.JsonName

/**
 * The status object sits under key driverLoyaltyClubStatus and is non-nullable.
 */
data class GetLoyaltyStatusResponseDto(
    @JsonName("driverLoyaltyClubStatus") val driverLoyaltyClubStatus: LoyaltyClubStatusDto
)
