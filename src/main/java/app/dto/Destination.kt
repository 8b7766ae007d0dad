/*
 * A place given as short and full address text plus a LocationDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class Destination(
    @SerializedName("shortAddress") val shortAddress: String,
    @SerializedName("address") val address: String,
    @SerializedName("location") val location: LocationDto
)
