package app.dto

import json.JsonName

data class HeatmapDto(
    @JsonName("heatmap") val heatmap: List<HeatmapTileDto>,
    @JsonName("legend") val legend: List<LegendDto>
)
