/*
 * A daltaTia with its own id and rideId, a Long price, an origin and a list of destinations,
 * button text, theme color, a reviewingTime and tags. The driver and ride ETAs may be null, while
 * every other field is non-null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DaltaTiaDto(
    @SerializedName("id") val id: Int,
    @SerializedName("rideId") val rideId: Int,
    @SerializedName("price") val price: Long,
    @SerializedName("origin") val origin: Destination,
    @SerializedName("destinations") val destinations: List<Destination>,
    @SerializedName("driverEta") val driverEta: Int?,
    @SerializedName("rideEta") val rideEta: Int?,
    @SerializedName("buttonText") val buttonText: String,
    @SerializedName("themeColor") val themeColor: String,
    @SerializedName("reviewingTime") val reviewingTime: Int,
    @SerializedName("tags") val tags: List<DaltaTiaTagDto>
)
