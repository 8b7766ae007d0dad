/*
 * Draws one grey dashed stroke through the vertical middle of the view, with all sizes scaled by
 * screen density. onMeasure asks for 8dp of height unless the parent decides otherwise. onDraw
 * spans the full width the view is given.
 */
package taxi.tap30.driver.feature.drive.rating.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A grey dashed horizontal line across the view's width, used to separate receipts.
 */
class DashLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = density
        // Dashes and gaps are 4dp each. At density 2 that is 8px of dash, then 8px of gap, on a
        // 2px stroke.
        pathEffect = DashPathEffect(floatArrayOf(4 * density, 4 * density), 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent as usual. The height is 8dp, cut down to an AT_MOST limit or
        // replaced by an EXACTLY size.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((8 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, paint)
    }
}
