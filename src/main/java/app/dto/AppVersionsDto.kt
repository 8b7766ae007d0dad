package app.dto

import json.JsonName

data class AppVersionsDto(
    @JsonName("appVersion") val appVersion: List<AppVersionDto>
)
