/*
 * Holds a referee's first and last name and their ride count from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RefereeDto(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("rideCount") val rideCount: Int
)
