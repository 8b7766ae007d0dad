/*
 * Holds an immutable, serializable camera state of target point, zoom, tilt and bearing, with a
 * fixed printable label.
 */
package cartography

import java.io.Serializable

data class CameraPosition2(
    val target: LatLng2,
    val zoom: Float,
    val tilt: Float,
    val bearing: Float
) : Serializable {

    override fun toString(): String {
        return "CameraPosition(target=$target, zoom=$zoom, tilt=$tilt, bearing=$bearing)"
    }
}
