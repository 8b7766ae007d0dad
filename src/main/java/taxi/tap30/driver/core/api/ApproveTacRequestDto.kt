package taxi.tap30.driver.core.api

import json.JsonName

data class ApproveTacRequestDto(
    @JsonName("version") val version: Int
)
