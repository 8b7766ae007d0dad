package app.dto

import json.JsonName

/**
 * The user sits under a "user" key rather than at the top level.
 */
data class CompleteRegistrationResponseDto(
    @field:JsonName("user") val user: UserDto
)
