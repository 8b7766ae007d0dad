package overlay

/**
 * One piece of a dashed line's pattern, in pixels: a drawn dash or a gap.
 */
sealed class LineDashElement {
    data class Dash(val value: Float) : LineDashElement()

    data class Gap(val value: Float) : LineDashElement()
}
