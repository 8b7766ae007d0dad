/*
 * Pairs a list of heatmap tiles with the legend entries for their colors.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HeatmapDto(
    @SerializedName("heatmap") val heatmap: List<HeatmapTileDto>,
    @SerializedName("legend") val legend: List<LegendDto>
)
