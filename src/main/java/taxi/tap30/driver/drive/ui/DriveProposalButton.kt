/*
 * Draws a rounded button whose border fills in as a countdown: a white rounded fill, a full grey
 * border, and on top a coloured partial border that starts at the top midpoint and runs clockwise.
 * show() turns the remaining time into a starting fraction and runs a ValueAnimator. Its update
 * listener rebuilds both border paths through setProgressPath and invalidates, so onDraw only
 * paints the paths it is given. The corner helpers append quarter arcs in the order
 * setProgressPath walks the outline. When the animation ends the view slides down and hides, and
 * hide() also clears both paths.
 */
package taxi.tap30.driver.drive.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util.getColorCompat
import app.util.getSegment
import app.util.slideDownAndGone
import app.util.slideUpAndVisible
import taxi.tap30.driver.drive.R
import app.util.getDp

class DriveProposalButton @JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val progressPaint: Paint
    private val backgroundPaint: Paint
    private val fillPaint: Paint
    private val bounds = RectF()
    /**
     * Radius of the rounded corners; every corner arc uses a box twice this size.
     */
    private val cornerRadius = getDp(18)
    /**
     * Inset of the outline from each edge. It matches the 3dp stroke width, so the stroke, which
     * is centred on the path, stays inside the view.
     */
    private val strokeInset = getDp(3)
    /**
     * Scratch rectangle shared by the corner helpers; each helper sets all four sides before using
     * it.
     */
    private val arcRect = RectF(0f, 0f, 0f, 0f)

    private val progressBorderPath: Path = Path()

    private val backgroundBorderPath: Path = Path()

    /**
     * The current countdown animator; show() replaces it and hide() cancels it.
     */
    private var progressAnimator: ValueAnimator? = null

    init {
        View.inflate(context, R.layout.button_driveproposal, this)
        progressPaint = Paint().apply {
            color = context.getColorCompat(R.color.secondary_title)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = getDp(3)
            strokeCap = Paint.Cap.ROUND
        }
        fillPaint = Paint().apply {
            color = ContextCompat.getColor(context, taxi.tap30.driver.core.R.color.white)
        }
        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.dividerColor)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = getDp(3)
            strokeCap = Paint.Cap.ROUND
        }
        // A ViewGroup skips onDraw by default, so without this none of the fill or borders would
        // be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bounds are taken from the current size on every draw, so a resize needs no extra
        // handling.
        with(bounds) {
            top = strokeInset
            left = strokeInset
            right = width - strokeInset
            bottom = height - strokeInset
        }
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        canvas.drawPath(backgroundBorderPath, backgroundPaint)
        // Drawn last so the coloured progress covers the grey border beneath it.
        canvas.drawPath(progressBorderPath, progressPaint)
    }

    fun addTopLeftCorner(path: Path) {
        with(arcRect) {
            left = strokeInset
            top = strokeInset
            right = cornerRadius.times(2) + strokeInset
            bottom = cornerRadius.times(2) + strokeInset
        }
        // Starts at the left side (180°) and sweeps 90° clockwise to the top; arcTo joins the arc
        // to the path's current point with a straight line.
        path.arcTo(arcRect, 180f, 90f)
        arcRect.setEmpty()
    }

    fun addTopRightCorner(path: Path) {
        with(arcRect) {
            left = width - cornerRadius.times(2) - strokeInset
            top = strokeInset
            right = width - strokeInset
            bottom = cornerRadius.times(2) + strokeInset
        }
        // Sweeps from the top (270°) to the right side.
        path.arcTo(arcRect, 270f, 90f)
        arcRect.setEmpty()
    }

    fun addBottomLeftCorner(path: Path) {
        arcRect.setEmpty()
        with(arcRect) {
            left = strokeInset
            top = height.minus(
                cornerRadius.times(2)) - strokeInset
            right = cornerRadius.times(2) + strokeInset
            bottom = height - strokeInset
        }
        // Sweeps from the bottom (90°) to the left side.
        path.arcTo(arcRect, 90f, 90f)
        arcRect.setEmpty()
    }

    fun addBottomRightCorner(path: Path) {
        with(arcRect) {
            left = width - cornerRadius.times(2) - strokeInset
            top = height.minus(
                cornerRadius.times(2)) - strokeInset
            right = width - strokeInset
            bottom = height - strokeInset
        }
        // Sweeps from the right side (0°) to the bottom.
        path.arcTo(arcRect, 0f, 90f)
    }

    /**
     * Rebuilds path as the full outline, walked clockwise from the top midpoint, then replaces it
     * with the part from the start up to progress as returned by getSegment. It is called with 1f
     * for the full grey border.
     */
    fun setProgressPath(progress: Float,
                        path: Path) {

        path.reset()
        path.moveTo((width / 2).toFloat(), strokeInset) // Move to top midpoint

        // Right
        path.lineTo(width - cornerRadius, strokeInset)
        addTopRightCorner(path)
        path.lineTo(
            width - strokeInset, height - cornerRadius)
        addBottomRightCorner(path)

        // Left
        path.lineTo(
            cornerRadius, height - strokeInset)
        addBottomLeftCorner(path)
        path.lineTo(
            strokeInset, cornerRadius)
        addTopLeftCorner(path)

        // The last leg runs back along the top edge to the start point, so the outline is one
        // unbroken loop.
        path.lineTo((width / 2).toFloat(), strokeInset)
        path.close()

        val subPath = path.getSegment(0f, progress)
        path.set(subPath)
    }

    fun show(totalTime: Long,
             pendingTime: Long,
             elapsedTime: Long) {
        // Listeners are removed first because cancel() also reports onAnimationEnd, which would
        // otherwise slide the view away while a new countdown starts.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        // Remaining time is the total plus any pending time, minus the time already elapsed; zero
        // or less hides the button.
        val leftTime = pendingTime + totalTime - elapsedTime
        if (leftTime > 0) {
            if (!isVisible) {
                slideUpAndVisible()
            }

            // Example: total 10000, pending 0 and elapsed 4000 give leftTime 6000 and leftProgress
            // 0.6.
            val leftProgress = leftTime.toFloat().div(totalTime)
            progressAnimator = ObjectAnimator.ofFloat(0f).apply {
                duration = leftTime
                addUpdateListener {
                    val animationValue = it.animatedFraction
                    // Progress runs from 1 - leftProgress up to 1. In the example it starts at 0.4
                    // and grows to 1.0 over the 6000 ms, so the border resumes where the elapsed
                    // time left it.
                    setProgressPath(
                        animationValue * leftProgress + (1 - leftProgress), progressBorderPath)
                    setProgressPath(1f, backgroundBorderPath)
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Fires when the countdown finishes, and also on cancel unless the listeners
                    // were removed first.
                    override fun onAnimationEnd(animation: Animator) {
                        slideDownAndGone()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }.also {
                it.start()
            }
        } else hide()
    }

    /**
     * Cancels the countdown and clears both paths so that only the white fill is drawn.
     */
    fun hide() {
        if (isVisible) slideDownAndGone()
        progressAnimator?.cancel()
        progressBorderPath.reset()
        backgroundBorderPath.reset()
        invalidate()
    }
}
