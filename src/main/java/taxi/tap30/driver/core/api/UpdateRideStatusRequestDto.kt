/*
 * Gson request body with a new ride status and a location that may be null.
 */
package taxi.tap30.driver.core.api

import app.dto.LocationDto
import app.dto.RideStatus2
import com.google.gson.annotations.SerializedName

data class UpdateRideStatusRequestDto(
    @SerializedName("status") val status: RideStatus2,
    @SerializedName("location") val location: LocationDto?
)
