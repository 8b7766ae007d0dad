package app.dto

import json.JsonName

data class ForbiddenAppDto(
    @JsonName("packageName") val packageName: String,
    @JsonName("appName") val appName: String
)
