package app.dto

import json.JsonName

data class ReferredUserDto(
    @JsonName("firstName") val firstName: String,
    @JsonName("lastName") val lastName: String,
    @JsonName("phoneNumber") val phoneNumber: String,
    @JsonName("done") val done: Int,
    @JsonName("total") val total: Int,
    @JsonName("remainingDays") val remainingDays: Int,
    @JsonName("color") val color: String,
    @JsonName("status") val status: ReferredUserStatusDto
)
