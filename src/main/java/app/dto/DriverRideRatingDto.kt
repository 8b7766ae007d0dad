/*
 * Wraps the single integer rate that Gson reads from a ride rating.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriverRideRatingDto(
    @SerializedName("rate") val rate: Int,
)
