package taxi.tap30.driver.core.api

import json.JsonName

data class SubmitReferralRequestDto(
    @JsonName("referredPhone") val referredPhone: String,
    @JsonName("referredName") val referredName: String
)
