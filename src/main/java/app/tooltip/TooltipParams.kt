/*
 * Three sealed variants describe how a tooltip highlights a target view, so an exhaustive `when`
 * can pick the display mode. The base constructor parameters are not properties, so callers must
 * match a subtype to read the shared fields.
 */
package app.tooltip

import androidx.annotation.ColorRes

sealed class TooltipParams(
    tooltipTutorial: TooltipTutorial,
    targetViewShape: HighlightShape,
) {
    data class BlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: HighlightShape,
        val onClicked: ((closeTooltip: Boolean) -> Unit)?,
        @ColorRes val blurColorResourceId: Int,
    ) : TooltipParams(tooltipTutorial, targetViewShape)

    data class NotBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: HighlightShape,
        val onClicked: ((closeTooltip: Boolean) -> Unit)?,
    ) : TooltipParams(tooltipTutorial, targetViewShape)

    /**
     * Unlike the other variants, the click callback also receives a second Boolean for the tooltip
     * state.
     */
    data class AnimatedBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: HighlightShape,
        val onClicked: ((closeTooltip: Boolean, tooltipState: Boolean) -> Unit)?,
        @ColorRes val blurColorResourceId: Int,
        val animateTimer: Long
    ) : TooltipParams(tooltipTutorial, targetViewShape)
}
