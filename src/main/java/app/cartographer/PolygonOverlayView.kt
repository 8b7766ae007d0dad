/*
 * Draws two closed shapes over the map from screen points, the polygon first and the hole over it,
 * each in its own color with rounded corners. setupPoints replaces both paths and paints and asks
 * for a redraw; until then both paths are empty.
 */
package app.cartographer

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.View

/**
 * Draws a polygon over the map and the hole inside it, from screen points; corners are rounded
 * by the given dp.
 */
class PolygonOverlayView(context: Context) : View(context) {

    private var polygon = Path()
    private var hole = Path()
    private val polygonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setupPoints(p1: List<Point?>, p2: List<Point?>, holeColor: Int, polygonColor: Int, dp: Float) {
        // The radius comes in dp and is turned into pixels, so 8 dp on a screen of density 2
        // rounds corners with a 16 px radius.
        val corners = CornerPathEffect(dp * resources.displayMetrics.density)
        polygonPaint.color = polygonColor
        polygonPaint.pathEffect = corners
        holePaint.color = holeColor
        holePaint.pathEffect = corners
        polygon = p1.toPath()
        hole = p2.toPath()
        invalidate()
    }

    /**
     * Null points are dropped first, so the first non-null point starts the path.
     */
    private fun List<Point?>.toPath() = Path().also { path ->
        filterNotNull().forEachIndexed { index, point ->
            if (index == 0) path.moveTo(point.x.toFloat(), point.y.toFloat())
            else path.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(polygon, polygonPaint)
        canvas.drawPath(hole, holePaint)
    }
}
