package taxi.tap30.ui.math

import android.graphics.Point
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The circle arc of [degrees] that joins [left] to [right], bulging upwards on the screen: the
 * angle of [left] and of [right] seen from the circle's centre (in drawArc's clockwise degrees) and
 * the oval of the circle.
 */
fun startAngleOf(left: Point, right: Point, degrees: Float): Triple<Float, Float, RectF> {
    val dx = (right.x - left.x).toDouble()
    val dy = (right.y - left.y).toDouble()
    val chord = hypot(dx, dy)
    val half = Math.toRadians(degrees / 2.0)
    val radius = chord / (2 * sin(half))
    val toCentre = radius * cos(half)
    val centreX = (left.x + right.x) / 2.0 - dy / chord * toCentre
    val centreY = (left.y + right.y) / 2.0 + dx / chord * toCentre
    val leftAngle = Math.toDegrees(atan2(left.y - centreY, left.x - centreX)).toFloat()
    val oval = RectF((centreX - radius).toFloat(), (centreY - radius).toFloat(), (centreX + radius).toFloat(), (centreY + radius).toFloat())
    return Triple(leftAngle, leftAngle + degrees, oval)
}
