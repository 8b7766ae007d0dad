/*
 * One heatmap tile: its colour, its surge factor and its bottom-left and top-right corners.
 */
package taxi.tap30.driver.core.entity

data class HeatmapTile(
    val color: String,
    val surge: Float,
    val bottomLeft: Location,
    val topRight: Location
)
