package app.map

import cartography.Anchor
import overlay.LineCap

/**
 * Style settings for a map layer; a null setting leaves the layer's value as it is.
 */
data class LayerOptions(
    val alpha: Float? = null,
    val anchor: Anchor? = null,
    val visible: Boolean? = null,
    val color: Int? = null,
    val lineWidth: Float? = null,
    val startCap: LineCap? = null,
    val endCap: LineCap? = null,
    val geodesic: Boolean? = null,
    val circleColor: Int? = null,
    val strokeColor: Int? = null,
    val strokeWidth: Float? = null
)
