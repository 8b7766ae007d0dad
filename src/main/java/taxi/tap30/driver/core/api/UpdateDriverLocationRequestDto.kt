package taxi.tap30.driver.core.api

import app.dto.DriverLocationDto
import json.JsonName

data class UpdateDriverLocationRequestDto(
    @JsonName("locations") val locations: List<DriverLocationDto>
)
