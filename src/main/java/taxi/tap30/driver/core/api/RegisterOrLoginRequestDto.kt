package taxi.tap30.driver.core.api

import app.dto.ProfileInfoView
import json.JsonName

/**
 * Sends the profile info nested under the "credential" key, not as top-level fields.
 */
data class RegisterOrLoginRequestDto(
    @JsonName("credential")
    val credential: ProfileInfoView
)
