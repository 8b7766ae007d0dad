package app.dto

import json.JsonName

data class MapStyleDto(
    @JsonName("type") val type: String,
    @JsonName("url") val url: String?
)
