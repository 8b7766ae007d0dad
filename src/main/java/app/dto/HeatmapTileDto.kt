package app.dto

import json.JsonName

data class HeatmapTileDto(
    @JsonName("color") val color: String,
    @JsonName("surge") val surge: Float,
    @JsonName("bottomLeft") val bottomLeft: LocationDto,
    @JsonName("topRight") val topRight: LocationDto
)
