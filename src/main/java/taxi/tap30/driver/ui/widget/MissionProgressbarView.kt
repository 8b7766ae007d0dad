/*
 * Draws a horizontal mission progress track: a filled line up to the passed stages, an unfilled
 * rest, and a goal circle with a tinted icon at the right end. Ten stages or fewer get per-stage
 * dot markers. More stages get a plain bar, and zero or fewer draw only the background. Every size
 * scales from radius, which is 90% of the line height. XML colors are read only after ButterKnife
 * binds the defaults in onFinishInflate, which resolves the promise that init queued that read on.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import butterknife.BindColor
import butterknife.ButterKnife
import butterknife.Unbinder
import taxi.tap30.api.R
import taxi.tap30.driver.R.styleable
import taxi.tap30.driver.core.utils.Promise
import app.util.DimensionUtils

class MissionProgressbarView : View {
    companion object {
        const val NO_STAGE = -1
        const val DEFAULT_RADIUS = 5
        /**
         * This is the highest stage count still drawn with per-stage markers; setNumOfStages sends
         * 11 or more to CONTINUOUS.
         */
        const val DISCRETE_THRESHOLD = 10

        enum class Mode {
            DISCRETE,
            CONTINUOUS,
            NOTHING
        }
    }

    @JvmField
    @BindColor(R.color.light_green)
    var defaultProgressedColor: Int = 0

    @JvmField
    @BindColor(R.color.lightest_grey)
    var defaultUnprogressedColor: Int = 0

    @JvmField
    @BindColor(R.color.white)
    var whiteColor: Int = 0

    private var numOfStages = NO_STAGE
    private var numOfPassedStages = NO_STAGE
    private var lineHeight = DimensionUtils.dpToPx(DEFAULT_RADIUS, context).toFloat()

    private var radius = 0f

    private lateinit var mode: Mode

    private var progressedColor = 0
    private var unprogressedColor = 0
    private var viewBackgroundColor = 0
    private var goalSvgId = 0
    private lateinit var goalIcon: Bitmap
    private lateinit var goalIconColorFilter: PorterDuffColorFilter
    private lateinit var paint: Paint

    // Resolved in onFinishInflate, once ButterKnife has bound the default colors.
    private lateinit var colorAvailablePromise: Promise<Unit>
    lateinit var unbinder: Unbinder

    constructor(context: Context) : super(context) {
        mode = Mode.NOTHING
        paint = Paint()
        paint.isAntiAlias = true
        colorAvailablePromise = Promise()
        init(null)
        // This must come before the scaling below, because radius is 0 until here and would ask
        // createScaledBitmap for a 0 by 0 bitmap.
        setLineHeight(lineHeight)
        goalSvgId = app.driver.resources.main.R.drawable.ic_mission_dialog_goal
        goalIcon = DimensionUtils.getBitmapFromVectorDrawable(context, goalSvgId)
        // The icon is a square twice the truncated diameter, e.g. radius 9 px gives 18 × 2 = 36 px
        // a side.
        goalIcon = Bitmap.createScaledBitmap(goalIcon, (radius * 2f).toInt() * 2, (radius * 2f).toInt() * 2, false)
        goalIconColorFilter = PorterDuffColorFilter(viewBackgroundColor, PorterDuff.Mode.SRC_ATOP)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mode = Mode.NOTHING
        paint = Paint()
        paint.isAntiAlias = true
        colorAvailablePromise = Promise()
        init(attributeSet)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, styleable.MissionProgressbarView)

            setNumOfStages(typedArray.getInt(2, NO_STAGE))
            this.numOfPassedStages = typedArray.getInt(1, NO_STAGE)

            setLineHeight(typedArray.getDimension(4, DimensionUtils.dpToPx(5, context).toFloat()))
            goalSvgId = typedArray.getResourceId(0, app.driver.resources.main.R.drawable.ic_mission_dialog_goal)
            goalIcon = DimensionUtils.getBitmapFromVectorDrawable(context, goalSvgId)
            goalIcon = Bitmap.createScaledBitmap(goalIcon, (radius * 2f).toInt() * 2, (radius * 2f).toInt() * 2, false)

            // The styled array stays open until this callback runs, because its color defaults are
            // the ButterKnife fields, which are still 0 before onFinishInflate; it is recycled
            // only in here.
            colorAvailablePromise.then {
                progressedColor = typedArray.getColor(3, defaultProgressedColor)
                unprogressedColor = typedArray.getColor(5, defaultUnprogressedColor)
                viewBackgroundColor = typedArray.getColor(6, whiteColor)
                goalIconColorFilter = PorterDuffColorFilter(viewBackgroundColor, PorterDuff.Mode.SRC_ATOP)
                typedArray.recycle()
            }
        }
    }

    private fun setLineHeight(lineHeight: Float) {
        this.lineHeight = lineHeight
        // For example, a 10 px line gives radius 9 px.
        this.radius = 0.9f * lineHeight
    }

    private fun setNumOfStages(numOfStages: Int) {
        this.numOfStages = numOfStages
        mode = when {
            numOfStages <= 0 -> Mode.NOTHING
            numOfStages <= DISCRETE_THRESHOLD -> Mode.DISCRETE
            else -> Mode.CONTINUOUS
        }
    }

    /**
     * invalidate schedules a redraw but no re-measure; none is needed, since the height depends
     * only on the line height.
     */
    fun updateStageInfo(numOfStages: Int, numOfPassedStages: Int) {
        setNumOfStages(numOfStages)
        this.numOfPassedStages = numOfPassedStages
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::unbinder.isInitialized) unbinder.unbind()
        colorAvailablePromise.reset()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(viewBackgroundColor)
        // The draw methods leave the icon's tint filter on the shared paint, so it is cleared
        // before this frame's lines are drawn.
        paint.colorFilter = null
        when (mode) {
            Mode.DISCRETE -> drawDiscreteMode(canvas)
            Mode.CONTINUOUS -> drawContinuousMode(canvas)
        }
    }

    private fun drawDiscreteMode(canvas: Canvas) {
        var progress: Float
        val startX = radius
        // The track leaves radius on the left and 4 × radius on the right, so the goal circle of
        // radius 4r ends exactly at the view's width. For example, with width 300 and radius 9,
        // startX is 9, trackLength 255 and endX 264.
        val trackLength = width - 5 * radius
        val endX = startX + trackLength
        val startY = height / 2f
        val endY = startY
        val stepLength = trackLength / numOfStages
        // For example, with 5 stages and 2 passed, stepLength is 51 and progress is 9 + 102 = 111.
        progress = startX + (numOfPassedStages * stepLength)
        paint.color = progressedColor
        paint.strokeWidth = lineHeight
        canvas.drawLine(startX, startY, progress, endY, paint)

        paint.color = unprogressedColor
        paint.strokeWidth = lineHeight
        canvas.drawLine(progress, startY, endX, endY, paint)

        if (numOfStages >= 0) {
            // The range is inclusive, giving numOfStages + 1 markers with the last at endX under
            // the goal circle. Each marker gets a background-colored halo of radius 2r, then a dot
            // colored by whether index i is below the passed count.
            for (i in 0..numOfStages) {
                paint.strokeWidth = 1f
                paint.color = viewBackgroundColor
                val circleX = startX + (i * stepLength)
                canvas.drawCircle(circleX, startY, radius * 2, paint)
                paint.color = if (i < numOfPassedStages) progressedColor else unprogressedColor
                canvas.drawCircle(circleX, startY, radius, paint)
            }
        }

        paint.color = (progressedColor)
        canvas.drawCircle(endX, startY, radius * 4, paint)
        paint.colorFilter = goalIconColorFilter
        canvas.drawBitmap(goalIcon, endX - goalIcon.width / 2, startY / 2, paint)
    }

    private fun drawContinuousMode(canvas: Canvas) {
        val startX = radius
        val trackLength = width - 5 * radius
        val endX = startX + trackLength
        // For example, 30 of 40 passed gives 0.75, so with trackLength 255 and startX 9 the
        // progress is 200.25.
        val passedRatio = numOfPassedStages.toFloat() / numOfStages
        val progress = trackLength * passedRatio + startX
        val startY = height / 2f
        val endY = startY

        paint.color = (progressedColor)
        paint.strokeWidth = lineHeight
        canvas.drawLine(startX, startY, progress, endY, paint)
        paint.color = (unprogressedColor)
        paint.strokeWidth = lineHeight
        canvas.drawLine(progress, startY, endX, endY, paint)

        paint.strokeWidth = 1f
        paint.color = if (passedRatio == 0f) unprogressedColor else progressedColor
        canvas.drawCircle(startX, startY, lineHeight / 2, paint)
        canvas.drawCircle(progress, startY, lineHeight / 2, paint)

        paint.color = (progressedColor)
        canvas.drawCircle(endX, startY, 4 * radius, paint)
        paint.colorFilter = goalIconColorFilter
        canvas.drawBitmap(goalIcon, endX - goalIcon.width / 2, startY / 2, paint)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here rather than in the constructors, and it must come before resolve so
        // that the queued color read in init sees the bound defaults.
        unbinder = ButterKnife.bind(this)
        colorAvailablePromise.resolve(Unit)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits the goal circle's diameter 8r plus padding, e.g. radius 9 gives
        // round(36) × 2 = 72 px before padding; the width takes the minimum or whatever the parent
        // allows.
        val desiredHeight = Math.round(4 * radius) * 2 + paddingTop + paddingBottom
        val measuredHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(View.resolveSize(suggestedMinimumWidth, widthMeasureSpec), measuredHeight)
    }
}
