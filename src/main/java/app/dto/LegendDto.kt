package app.dto

import json.JsonName

data class LegendDto(
    @JsonName("color") val color: String
)
