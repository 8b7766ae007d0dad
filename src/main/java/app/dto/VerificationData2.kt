package app.dto

import json.JsonName
import taxi.tap30.driver.core.entity.Tac

data class VerificationData2(
    @JsonName("user") val user: UserDto,
    @JsonName("token") val token: String,
    @JsonName("tac") val tac: Tac?
)
