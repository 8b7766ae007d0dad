/*
 * Implements a hold-to-confirm button: holding the inner layout for 800 ms counts as a press, and
 * a quick tap does not. On touch down, the inner layout shrinks and a stroked border grows
 * clockwise around the view for the same 800 ms. If the finger lifts first, everything is rolled
 * back. If it is still held when the delayed runnable fires, onTouchAccepted and the click
 * listener run. While showLoading is in effect, every touch is swallowed. setThemeColor and the
 * timer methods only restyle or toggle child views.
 */
package taxi.tap30.driver.core.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import taxi.tap30.driver.core.R
import app.util.getDp
import app.util.getSegment
import app.util.gone
import app.util.visible

class LongPressLoadingButton : FrameLayout {
    private val cornerRadius = getDp(3)
    private val inset = getDp(2)
    /**
     * Kept so cancelAnimation can stop the border animator started by the latest press.
     */
    private var animator: ValueAnimator? = null
    val textView: AppCompatTextView
    private var paint: Paint = Paint()
    /**
     * Reused by each corner helper on every animation frame instead of allocating a new rectangle.
     */
    private val rect = RectF(0f, 0f, 0f, 0f)
    private var path: Path = Path()
    var onTouchAccepted: (() -> Unit)? = null
    var onButtonTouched: (() -> Unit)? = null
    /**
     * Set only by longPressRunnable and reset on each touch down, so a finger lifted after
     * acceptance does not undo anything.
     */
    private var touchAccepted = false
    private var loading: Boolean = false

    // Runs once the button has been held long enough to accept the touch.
    private val longPressRunnable: Runnable = Runnable {
        // Restores the layout and clears the border before the callbacks run, so the button looks
        // idle when onTouchAccepted and the click listener fire.
        animateToNormal()
        cancelAnimation()
        touchAccepted = true
        onTouchAccepted?.invoke()
        performHaptic()
        callOnClick()
    }

    /**
     * The other two constructors delegate here, so the init block below runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    init {
        inflate(context, R.layout.button_longpressloading, this)
        textView = findViewById(R.id.longpresssloadingTextview)
        paint.color = ContextCompat.getColor(context, R.color.colorAccent)
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = getDp(3)
        paint.strokeCap = Paint.Cap.ROUND
        // FrameLayout skips onDraw by default, and the border path is painted there.
        this.setWillNotDraw(false)

        findViewById<FrameLayout>(R.id.longPressLoadingScalableLayout)
            .setOnTouchListener { _, event ->
                if (loading) {
                    // Returning true here consumes the whole gesture, so a press cannot start
                    // while loading.
                    return@setOnTouchListener true
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        animateToPressed()
                        // Uses the same 800 ms as the border animation, so the outline closes just
                        // as the press is accepted.
                        postDelayed(longPressRunnable, 800)
                        startAnimation()
                        touchAccepted = false
                        onButtonTouched?.invoke()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // After acceptance the runnable has already reset the view, so nothing is
                        // left to roll back.
                        if (!touchAccepted) {
                            animateToNormal()
                            cancelAnimation()
                            removeCallbacks(longPressRunnable)
                        }
                        return@setOnTouchListener true
                    }
                }
                true
            }
    }

    private fun startAnimation() {
        // Only the animated fraction is read, passed through DecelerateInterpolator, so the border
        // grows fast and then slows.
        val determinateAnim = ObjectAnimator.ofFloat(0f)
        determinateAnim.setDuration(800)
            ?.apply {
                addUpdateListener { animator ->
                    updatePath(animator.animatedFraction)
                    invalidate()
                }
            }
        determinateAnim.interpolator = DecelerateInterpolator()
        determinateAnim.start()

        animator = determinateAnim
    }

    private fun cancelAnimation() {
        animator?.cancel()
        // Clearing the path makes onDraw paint nothing until the next press rebuilds it.
        path.reset()
        invalidate()
    }

    private fun addTopLeftCorner() {
        rect.set(
            inset,
            inset,
            cornerRadius * 2 + inset,
            cornerRadius * 2 + inset
        )
        // Android angles run clockwise from three o'clock, so 180 to 270 is the arc from the left
        // edge up to the top.
        path.arcTo(rect, 180f, 90f)
        rect.setEmpty()
    }

    private fun addBottomLeftCorner() {
        rect.setEmpty()
        rect.set(
            inset,
            height - 2 * cornerRadius - inset,
            2 * cornerRadius + inset,
            height - inset
        )
        // Sweeps from the bottom (90) to the left (180), so the outline keeps its clockwise
        // direction.
        path.arcTo(rect, 90f, 90f)
        rect.setEmpty()
    }

    private fun addBottomRightCorner() {
        rect.set(
            width - 2 * cornerRadius - inset,
            height - 2 * cornerRadius - inset,
            width - inset,
            height - inset
        )
        path.arcTo(rect, 0f, 90f)
    }

    private fun addTopRightCorner() {
        rect.set(
            width - 2 * cornerRadius - inset,
            inset,
            width - inset,
            2 * cornerRadius + inset
        )
        path.arcTo(rect, 270f, 90f)
        rect.setEmpty()
    }

    // Builds the rounded border outline and trims it to the given fraction of its length.
    private fun updatePath(fraction: Float) {
        // The outline is rebuilt from scratch each frame and then shortened, so the trimmed path
        // from the previous frame never builds up.
        path.reset()
        // The outline starts and ends at the top centre and runs clockwise: top right, right side,
        // bottom, left side, then back along the top.
        path.moveTo(
            (width / 2).toFloat(),
            inset
        )
        // The inset is 2 dp and the stroke 3 dp wide, so the stroke stays within the view bounds.
        path.lineTo(width - cornerRadius, inset)
        addTopRightCorner()
        path.lineTo(width - inset, height - cornerRadius)
        addBottomRightCorner()
        path.lineTo(cornerRadius, height - inset)
        addBottomLeftCorner()
        path.lineTo(inset, cornerRadius)
        addTopLeftCorner()
        path.lineTo((width / 2).toFloat(), inset)
        path.close()
        val segment = path.getSegment(
            0f,
            fraction
        )
        path.set(segment)
    }

    private fun animateToNormal() {
        findViewById<FrameLayout>(R.id.longPressLoadingScalableLayout).animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(200)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .apply {
                // ViewPropertyAnimator.setUpdateListener exists only from API 19. On older
                // devices, only scale and alpha animate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setUpdateListener {
                        // The text grows from 14 sp back to 16 sp, mirroring animateToPressed.
                        findViewById<AppCompatTextView>(R.id.longpresssloadingTextview)
                            .setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 14 + 2 * it.animatedFraction
                            )
                    }
                }
            }
            .start()
    }

    private fun animateToPressed() {
        val scaleX1 = width - getDp(10)
        // Shrinks the layout by 10 dp in total. For example, a 300 px width at 2x density gives
        // 280 / 300 ≈ 0.93. Around the default centre pivot, that leaves a 5 dp gap on each side
        // where the border drawn beneath is visible.
        val scaleX = scaleX1 / width
        val scaleY1 = height - getDp(10)
        val scaleY = scaleY1 / height
        findViewById<FrameLayout>(R.id.longPressLoadingScalableLayout).animate()
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setDuration(200)
            .alpha(0.8f)
            .setInterpolator(DecelerateInterpolator())
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setUpdateListener {
                        findViewById<AppCompatTextView>(R.id.longpresssloadingTextview)
                            .setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, 16 + -2 * it.animatedFraction
                            )
                    }
                }
            }
            .start()
    }

    private fun performHaptic() {
        runCatching {
            // runCatching discards any exception thrown by the haptic call, so the accept sequence
            // still reaches callOnClick.
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    fun hideLoading() {
        // Clearing the flag lets the touch listener accept new presses again.
        loading = false
        findViewById<ProgressBar>(R.id.longpressloadingProgressbar)
            .gone()
        findViewById<AppCompatTextView>(R.id.longpresssloadingTextview)
            .visible()
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are dispatched, so the border sits under the inner
        // layout and shows only around its shrunken edges.
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun setThemeColor(
        color: Int,
        paintColor: Int? = null,
        background: GradientDrawable? = null,
        progressColor: Int? = null
    ) {
        // The layout always gets a fresh rounded background in color first. A supplied background
        // replaces it only afterwards.
        findViewById<FrameLayout>(R.id.longPressLoadingScalableLayout).background =
            createBackground(color)
        if (background != null) {
            findViewById<FrameLayout>(R.id.longPressLoadingScalableLayout).background =
                background
        }
        if (paintColor != null) {
            paint.color = paintColor
        } else {
            // Without paintColor, the border takes the same colour as the background.
            paint.color = color
        }
        if (progressColor != null) {
            // SRC_IN tints the spinner's drawable to progressColor while keeping its shape. When
            // progressColor is null, the existing tint is left as is.
            findViewById<ProgressBar>(R.id.longpressloadingProgressbar)
                .indeterminateDrawable.setColorFilter(
                    progressColor,
                    PorterDuff.Mode.SRC_IN
                )
        }
    }

    fun showLoading() {
        // Only the touch listener checks this flag, so a runnable posted before showLoading still
        // fires.
        loading = true
        findViewById<ProgressBar>(R.id.longpressloadingProgressbar)
            .visible()
        findViewById<AppCompatTextView>(R.id.longpresssloadingTextview)
            .gone()
    }

    fun showTimer(
        duration: Long
    ) {
        // Makes the timer bar visible, then starts it with the given duration.
        findViewById<DaltaTiaProgressBar>(R.id.longpressloadingTimerprogressbar)
            .visible()
        findViewById<DaltaTiaProgressBar>(R.id.longpressloadingTimerprogressbar)
            .startLoading(duration)
    }

    fun stopTimer() {
        // Stops the timer bar before hiding it.
        findViewById<DaltaTiaProgressBar>(R.id.longpressloadingTimerprogressbar)
            .stopLoading()
        findViewById<DaltaTiaProgressBar>(R.id.longpressloadingTimerprogressbar)
            .gone()
    }

    /**
     * Gives the same 3 dp corners as the border path, so the fill and outline line up.
     */
    private fun createBackground(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setCornerRadius(getDp(3))
            context?.let {
                setColor(color)
            }
        }
    }

    companion object

}
