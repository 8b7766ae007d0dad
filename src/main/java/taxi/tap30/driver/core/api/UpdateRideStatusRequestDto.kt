package taxi.tap30.driver.core.api

import app.dto.LocationDto
import app.dto.RideStatus2
import json.JsonName

data class UpdateRideStatusRequestDto(
    @JsonName("status") val status: RideStatus2,
    @JsonName("location") val location: LocationDto?
)
