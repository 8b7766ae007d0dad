/*
 * Draws a chain of arcs joining consecutive points of a list, either all at once or grown one
 * after another by a ValueAnimator. The public show calls store the points and set a state, and
 * onDraw branches on that state. During animation, the update listener supplies the growing sweep
 * angle and invalidates the view. The lifecycle listener moves the index of the arc being grown
 * forward on start and on each repeat, then switches to the idle state at the end. dispose cancels
 * any animation and leaves the view blank until a show call runs again.
 */
package taxi.tap30.driver.rideproposal.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import kotlinx.coroutines.DisposableHandle
import com.orhanobut.logger.Logger
import taxi.tap30.driver.rideproposal.R
import taxi.tap30.ui.math.startAngleOf
import app.util.DimensionUtils
import kotlin.math.abs

class RouteArcLine @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0,
) : View(context, set, defStyle), DisposableHandle {

    /**
     * Animator from the latest animated show call, kept so its listeners can be detached before a
     * new one replaces it or on dispose.
     */
    private var animator: ValueAnimator? = null

    private var state = ArcState.NOTHING

    private val paint = Paint()

    private var points: List<Point>? = null

    /**
     * Sweep in degrees of the arc currently being grown, from 0 up to degrees, updated on every
     * animation frame.
     */
    private var currentSweetAngle = 0f

    /**
     * Index of the arc being grown, or -1 when none; it becomes 0 on start and rises by one on
     * each repeat, so with 3 points it goes 0 then 1.
     */
    private var currentArcIndex = -1

    enum class ArcState { ANIMATE_ARCS, IDLE, NOTHING }

    init {
        paint.apply {
            color = ContextCompat.getColor(context, R.color.black)
            strokeWidth = DimensionUtils.getDpToPixel(4).toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            Logger.d("Animation end")
            // Resets the index and detaches the listeners so a later animator starts clean; IDLE
            // then draws every arc at full sweep.
            currentArcIndex = -1
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            state = ArcState.IDLE
        }

        override fun onAnimationRepeat(animation: Animator?) {
            currentArcIndex += 1
        }

        override fun onAnimationStart(animation: Animator) {
            currentArcIndex += 1
        }
    }

    private val animatorUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            currentSweetAngle = (animator.animatedValue as Float)
            invalidate()
        }
    }

    private fun isAnimating() = animator?.isRunning ?: false

    /**
     * Removes the animator's listeners and resets the state
     */
    override fun dispose() {
        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            // Listeners are removed first so that cancelling does not run the end callback, which
            // would switch the state to IDLE.
            it.cancel()
        }
        currentArcIndex = -1
        state = ArcState.NOTHING
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points == null) {
            return
        }

        when (state) {
            ArcState.ANIMATE_ARCS -> {

                // Arcs before the current one are finished and drawn at full sweep; minOf keeps i
                // + 1 inside the list.
                for (i in 0 until minOf(currentArcIndex, points!!.size - 1)) {
                    drawArcBetween(canvas, points!![i], points!![i + 1], degrees)
                }

                // The arc in progress is drawn only once it has some sweep and only if a next
                // point exists for it.
                if (currentSweetAngle != 0f && (currentArcIndex < points!!.size - 1)) {
                    drawArcBetween(
                        canvas,
                        points!![currentArcIndex],
                        points!![currentArcIndex + 1],
                        currentSweetAngle
                    )
                }
            }
            ArcState.IDLE -> {
                // With fewer than two points this range is empty and nothing is drawn.
                for (i in 0..points!!.size - 2) {
                    drawArcBetween(canvas, points!![i], points!![i + 1], degrees)
                }
            }
            ArcState.NOTHING -> Unit
        }
    }

    fun showPointsIdle(points: List<Point>) {
        this.points = points

        // While an animation runs, only the points are swapped; its end listener later moves the
        // state to IDLE.
        if (!isAnimating()) {
            state = ArcState.IDLE
            invalidate()
        }
    }

    fun showPointsWithAnimation(points: List<Point>) {
        // If an animation is running, don't start a new one
        if (isAnimating()) return

        state = ArcState.ANIMATE_ARCS
        this.points = points

        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
        }

        // Number of points, but at least 2, so the divisor k - 1 is never zero.
        val k: Int = 2.coerceAtLeast(points.size)

        animator = ValueAnimator.ofFloat(0f, degrees).apply {
            // The 700 ms total is split across the k - 1 arcs: with 3 points each run lasts 350
            // ms, and with 4 points each lasts 233 ms.
            duration = abs((700 / (k - 1).toFloat()).toLong())
            addUpdateListener(animatorUpdateListener)
            interpolator = DecelerateInterpolator()
            addListener(animatorListener)
            // A single point must not turn into an infinite repeat (-1)
            repeatCount = (points.size - 2).coerceAtLeast(0)
            // Runs repeatCount + 1 times, once per arc: 4 points give 3 runs, with index 0, 1 and
            // 2.
            start()
        }
    }

    /**
     * Calculates start angle and oval of an arc to be drawn between [first] and [second] and draws it on
     * [canvas] with [sweepAngle] to control growth of the angle.
     */
    private fun drawArcBetween(canvas: Canvas, first: Point, second: Point, sweepAngle: Float) {
        val startAngle: Float
        val oval: RectF

        // When the second point lies to the right, the first angle of the result is used with a
        // positive (clockwise) sweep. Otherwise the points are passed swapped and the second angle
        // is used with a negative sweep, and pairs with equal x also take this path.
        if (second.x > first.x) {
            val result = startAngleOf(first, second, degrees)

            startAngle = result.component1()
            oval = result.component3()
            canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
        } else {
            val result = startAngleOf(second, first, degrees)

            startAngle = result.component2()
            oval = result.component3()
            canvas.drawArc(oval, startAngle, -sweepAngle, false, paint)
        }
    }

    companion object {
        /**
         * Full sweep of every finished arc, also passed to startAngleOf.
         */
        private const val degrees = 54f
    }
}
