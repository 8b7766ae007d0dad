/*
 * Cuts out the stretch of a path that lies between two fractions of its length.
 */
package app.util

import android.graphics.Path
import android.graphics.PathMeasure

fun Path.getSegment(fromProgress: Float, toProgress: Float, forceClosed: Boolean = false): Path {
    // Destination path that receives the extracted segment
    val out = Path()

    val pm = PathMeasure(this, forceClosed)

    // For example, 0.25 to 0.75 on a path of length 200 copies distances 50 to 150.
    pm.getSegment(pm.length * fromProgress, pm.length * toProgress, out, true)

    out.rLineTo(0f, 0f)

    return out
}
