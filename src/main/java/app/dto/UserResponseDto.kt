package app.dto

import json.JsonName

data class UserResponseDto(
    @JsonName("user") val user: UserDto
)
