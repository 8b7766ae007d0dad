package app.dto

import json.JsonName

data class ForbiddenAppGroupDto(
    @JsonName("apps") val apps: List<ForbiddenAppDto>,
    @JsonName("message") val message: String
)
