/*
 * Draws a rectangle whose width follows a ValueAnimator's value, so the bar fills linearly over
 * the given duration. startLoading stops any running animation first, so only one animator drives
 * progress at a time; stopLoading empties the bar.
 */
package taxi.tap30.driver.core.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import taxi.tap30.driver.core.R

/** A bar that fills from left to right while the time given to answer runs out. */
class DaltaTiaProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
    private var animator: ValueAnimator? = null
    private var progress = 0f

    /** Fills the bar from [startProgress] (0 to 1) to full over [duration] milliseconds. */
    fun startLoading(duration: Long, startProgress: Float = 0f) {
        stopLoading()
        // startProgress is clamped to 0..1; for example, 0.5 with a duration of 4000 ms fills the
        // second half of the bar in 4 s.
        animator = ValueAnimator.ofFloat(startProgress.coerceIn(0f, 1f), 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopLoading() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The width is the view width times progress: at 300 px and progress 0.25 the bar is 75 px
        // wide.
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
    }
}
