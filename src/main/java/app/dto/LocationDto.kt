/*
 * A point given by latitude and longitude as doubles.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
