/*
 * Holds one TextView hint inside a frame that starts hidden. show takes the tutorial and the click
 * callback from whichever TooltipParams variant it gets and styles the hint. It then measures the
 * hint and moves it, by translation, to the target's position, which it works out from both views'
 * window coordinates. hide clears the click handler and hides the frame.
 */
package taxi.tap30.driver.core.ui.widget.tooltip

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.tooltip.HintDirection
import app.tooltip.TooltipParams
import app.tooltip.TooltipTutorial
import app.tooltip.TutorialBuilder

/**
 * An overlay that shows a tutorial hint beside a target view; a click on it runs the hint's
 * click action.
 */
class TooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val hintView = TextView(context).apply {
        setBackgroundColor(Color.WHITE)
        setTextColor(Color.BLACK)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        visibility = View.GONE
        addView(hintView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun show(target: View, params: TooltipParams) {
        val tutorial: TooltipTutorial
        val onClick: () -> Unit
        when (params) {
            is TutorialBuilder -> {
                tutorial = params.tooltipTutorial
                onClick = { params.onClicked?.invoke(target) }
            }
            is TooltipParams.BlurredTooltipParams -> {
                tutorial = params.tooltipTutorial
                onClick = { params.onClicked?.invoke(true) }
            }
            is TooltipParams.NotBlurredTooltipParams -> {
                tutorial = params.tooltipTutorial
                onClick = { params.onClicked?.invoke(true) }
            }
            is TooltipParams.AnimatedBlurredTooltipParams -> {
                tutorial = params.tooltipTutorial
                onClick = { params.onClicked?.invoke(true, true) }
            }
        }
        hintView.text = tutorial.text
        // A zero resource id keeps whatever colour the hint already has, which may be one set by
        // an earlier show rather than the white default.
        if (tutorial.backgroundColorResourceId != 0) hintView.setBackgroundColor(ContextCompat.getColor(context, tutorial.backgroundColorResourceId))
        if (tutorial.textColorResourceId != 0) hintView.setTextColor(ContextCompat.getColor(context, tutorial.textColorResourceId))
        setOnClickListener { onClick() }
        visibility = View.VISIBLE
        // The hint is measured without constraints, so its measuredWidth and measuredHeight are
        // known before it is placed above or to the left of the target.
        hintView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val here = IntArray(2).also { getLocationInWindow(it) }
        val there = IntArray(2).also { target.getLocationInWindow(it) }
        // The target's offset inside this frame: a target at window x 300 with the frame at 100
        // gives left 200.
        val left = there[0] - here[0]
        val top = there[1] - here[1]
        val margin = tutorial.margin
        when (tutorial.direction) {
            // Above the target: a top of 500, a hint height of 80 and a margin of 16 give y 404.
            HintDirection.TOP -> place(left, top - hintView.measuredHeight - margin)
            HintDirection.BOTTOM -> place(left, top + target.height + margin)
            HintDirection.LEFT -> place(left - hintView.measuredWidth - margin, top)
        }
    }

    private fun place(x: Int, y: Int) {
        // Negative offsets are clamped to 0, which pins the hint to the frame's top or left edge;
        // nothing clamps the right or bottom edge.
        hintView.translationX = x.coerceAtLeast(0).toFloat()
        hintView.translationY = y.coerceAtLeast(0).toFloat()
    }

    fun hide(animate: Boolean = true) {
        setOnClickListener(null)
        visibility = View.GONE
    }
}
