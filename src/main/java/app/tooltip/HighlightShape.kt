package app.tooltip

/**
 * The outline a tooltip draws around the view it points at.
 */
sealed class HighlightShape {

    /**
     * A rectangle whose corners are rounded by [radius] pixels.
     */
    data class RoundedRectangle(val radius: Int) : HighlightShape()
}
