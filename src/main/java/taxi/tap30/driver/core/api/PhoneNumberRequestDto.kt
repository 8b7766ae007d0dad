package taxi.tap30.driver.core.api

import app.dto.DeviceInfoDto
import json.JsonName

data class PhoneNumberRequestDto(
    @JsonName("phoneNumber") val phoneNumber: String,
    @JsonName("confirmation") val confirmation: ConfirmationDto,
    @JsonName("deviceInfo") val deviceInfo: DeviceInfoDto,
    @JsonName("packageName") val packageName: String
)
