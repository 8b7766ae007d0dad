package app.dto

import json.JsonName

data class ReferredUsersDto(
    @JsonName("referredUsers") val referredUsers: List<ReferredUserDto>
)
