/*
 * Builds a two-tone rounded bar. The factory clamps the ratio, so 1.5 becomes 1, and hands
 * everything to a private Drawable. On each draw that Drawable paints three passes: the whole
 * rounded rect in the first color, the same rect clipped to its left fraction in the second color,
 * and then an outline. The alpha set on the drawable scales each color's own alpha, and a color
 * filter goes onto the one shared paint.
 */
package graphics

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

object GradientDrawableFactory {

    /**
     * A rounded bar in [firstColor] whose first [secondColorRatio] (0 to 1) of its width is filled
     * with [secondColor], outlined in [secondColor] with [strokeWidth] pixels.
     */
    @JvmStatic
    fun createDoubleColoredDrawable(
        cornerRadius: Int,
        firstColor: Int,
        secondColor: Int,
        secondColorRatio: Float,
        strokeWidth: Float
    ): Drawable = DoubleColoredDrawable(cornerRadius.toFloat(), firstColor, secondColor,
        secondColorRatio.coerceIn(0f, 1f), strokeWidth)

    private class DoubleColoredDrawable(
        private val cornerRadius: Float,
        private val firstColor: Int,
        private val secondColor: Int,
        private val secondColorRatio: Float,
        private val strokeWidth: Float
    ) : Drawable() {

        // One paint serves all three passes, and draw resets its style, color and alpha before
        // each pass.
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var drawAlpha = 255

        override fun draw(canvas: Canvas) {
            val inset = strokeWidth / 2
            // The outline is centred on the rect's edge, so insetting by half the stroke keeps it
            // inside the bounds; a 4 px stroke insets 2 px on every side.
            val rect = RectF(bounds).apply { inset(inset, inset) }
            paint.style = Paint.Style.FILL
            paint.color = firstColor
            // Setting the color also sets the alpha, so the alpha must come after it. A first
            // color with alpha 255 and setAlpha(128) paints at 255 × 128 / 255 = 128.
            paint.alpha = Color.alpha(firstColor) * drawAlpha / 255
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            canvas.save()
            // The clip's right edge is left + width × ratio. Bounds 200 px wide with a 4 px stroke
            // give a 196 px rect, so a ratio of 0.25 fills the first 49 px.
            canvas.clipRect(rect.left, rect.top, rect.left + rect.width() * secondColorRatio, rect.bottom)
            paint.color = secondColor
            paint.alpha = Color.alpha(secondColor) * drawAlpha / 255
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            canvas.restore()
            // The clip is restored first, so the stroke goes round the whole bar. It keeps
            // secondColor and its scaled alpha from the pass above.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

        override fun setAlpha(alpha: Int) {
            drawAlpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        // Translucent, because the rounded corners leave the corners of the bounds unpainted.
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
