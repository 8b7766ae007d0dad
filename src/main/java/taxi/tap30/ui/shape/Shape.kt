package taxi.tap30.ui.shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** Fills the shape with [color], a colour code such as "#RRGGBB", and rounds its corners by [radius] pixels. */
fun GradientDrawable.toRadiusBackground(color: String, radius: Int): GradientDrawable = apply {
    setColor(Color.parseColor(color))
    cornerRadius = radius.toFloat()
}

/** Fills the shape with [fillColor], outlines it in [borderColor] and rounds its corners by [radius] pixels. */
fun GradientDrawable.toRadiusBorder(borderColor: String, fillColor: String, radius: Float): GradientDrawable = apply {
    setColor(Color.parseColor(fillColor))
    setStroke(BORDER_WIDTH, Color.parseColor(borderColor))
    cornerRadius = radius
}

private const val BORDER_WIDTH = 2
