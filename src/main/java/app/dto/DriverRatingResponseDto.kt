/*
 * Wraps DriverRatingDto; NpsApi's getLegacyDriverNps returns it inside ApiResponse.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriverRatingResponseDto(
    @SerializedName("driverRating") val driverRating: DriverRatingDto
)
