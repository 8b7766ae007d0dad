package taxi.tap30.driver.core.api

import app.dto.ProfileDto
import json.JsonName

data class CompleteRegistrationRequestDto(
    @JsonName("profile") val profile: ProfileDto,
    @JsonName("referralCode") val referralCode: String?
)
