package taxi.tap30.driver.core.api

import json.JsonName

data class ConfirmationDto(
    @JsonName("code") val code: String
)
