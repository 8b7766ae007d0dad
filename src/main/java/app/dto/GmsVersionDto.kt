package app.dto

import json.JsonName

data class GmsVersionDto(
    @JsonName("downloadUrl") val downloadUrl: String?,
    @JsonName("version") val version: String?
)
