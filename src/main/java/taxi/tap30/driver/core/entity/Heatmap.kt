package taxi.tap30.driver.core.entity

/**
 * Tiles grouped by their colour.
 */
data class Heatmap(
    val tiles: Map<String, List<HeatmapTile>>,
    val legends: List<Legend>
)
