package app.tooltip

/**
 * The side of its target on which a tooltip's hint is shown.
 */
enum class HintDirection {
    TOP,
    BOTTOM,
    LEFT
}
