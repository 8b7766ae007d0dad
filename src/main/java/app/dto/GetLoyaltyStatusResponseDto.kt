package app.dto

/**
 * The status object sits under key driverLoyaltyClubStatus and is non-nullable.
 */
data class GetLoyaltyStatusResponseDto(
    @JsonName("driverLoyaltyClubStatus") val driverLoyaltyClubStatus: LoyaltyClubStatusDto
)
