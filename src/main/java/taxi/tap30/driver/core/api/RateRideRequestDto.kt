package taxi.tap30.driver.core.api

import app.dto.DriverRideRatingDto
import json.JsonName

/**
 * Sends the rating nested under a single "rating" key, not flattened.
 */
data class RateRideRequestDto(
    @JsonName("rating")
    val rating: DriverRideRatingDto
)
