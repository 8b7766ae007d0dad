/*
 * Request body wrapping a driver ride rating under the JSON key "rating".
 */
package taxi.tap30.driver.core.api

import app.dto.DriverRideRatingDto
import com.google.gson.annotations.SerializedName

data class RateRideRequestDto(
    @SerializedName("rating")
    val rating: DriverRideRatingDto
)
