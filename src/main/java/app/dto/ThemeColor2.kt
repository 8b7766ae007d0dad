package app.dto

import json.JsonName

data class ThemeColor2(
    @JsonName("color") val color: String
)
