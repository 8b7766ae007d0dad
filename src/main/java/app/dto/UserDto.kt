package app.dto

import json.JsonName

/**
 * registered is the only var here, so it can change after construction.
 */
data class UserDto(
    @JsonName("id") val id: Int,
    @JsonName("referralCode") val referralCode: String?,
    @JsonName("profile") val profile: ProfileDto?,
    @JsonName("registered") var registered: Boolean?,
)
