package app.dto

import json.JsonName

data class IconDto(
    @JsonName("url") val url: String
)
