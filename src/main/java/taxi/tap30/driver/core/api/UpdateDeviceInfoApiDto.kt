package taxi.tap30.driver.core.api

import app.dto.DeviceInfoDto
import json.JsonName

data class UpdateDeviceInfoApiDto(
    @JsonName("deviceInfo") val deviceInfo: DeviceInfoDto
)
