/*
 * One heatmap rectangle, set by its bottom-left and top-right corners, with its color and surge
 * value.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HeatmapTileDto(
    @SerializedName("color") val color: String,
    @SerializedName("surge") val surge: Float,
    @SerializedName("bottomLeft") val bottomLeft: LocationDto,
    @SerializedName("topRight") val topRight: LocationDto
)
