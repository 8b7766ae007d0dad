package taxi.tap30.driver.core.api

import app.dto.DriverOnlineStatusDto
import json.JsonName

data class UpdateDriverStatusRequestDto(
    @JsonName("status") val status: DriverOnlineStatusDto
)
