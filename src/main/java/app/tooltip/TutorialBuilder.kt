package app.tooltip

import android.view.View

/**
 * Tooltip parameters built by a block: the hint, the highlight around the target and what a click
 * on the tooltip does.
 */
class TutorialBuilder(init: TutorialBuilder.() -> Unit) :
    TooltipParams(TooltipTutorial(), HighlightShape.RoundedRectangle(0)) {

    val tooltipTutorial = TooltipTutorial()
    var shape: HighlightShape = HighlightShape.RoundedRectangle(0)
    var onClicked: ((View) -> Unit)? = null

    init {
        init()
    }

    fun tutorial(block: TooltipTutorial.() -> Unit) {
        tooltipTutorial.block()
    }
}
