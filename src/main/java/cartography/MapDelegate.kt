/*
 * Declares the camera and zoom operations that a map implementation must provide, with optional
 * completion callbacks and, for animate, an optional duration and a cancelable flag that defaults
 * to true.
 */
package cartography

interface MapDelegate {

    fun getCameraPosition(): CameraPosition2

    fun getMinZoomLevel(): Float

    fun getMaxZoomLevel(): Float

    fun setMinZoomPreference(zoom: Float)

    fun setMaxZoomPreference(zoom: Float)

    fun resetMinMaxZoomPreference()

    fun move(update: CameraUpdate2, callback: MapAnimationCallback? = null)

    fun animate(update: CameraUpdate2, durationMs: Int? = null, callback: MapAnimationCallback? = null, cancelable: Boolean = true)
}
