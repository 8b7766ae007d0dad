/*
 * Applies a wrapper camera API to a Mapbox map. Each update becomes either a camera position
 * fitted to bounds, or a Mapbox camera update for a target with an optional zoom, and is then
 * moved or animated, followed by an optional scroll. Zoom crosses the boundary with a one-level
 * offset: values sent to Mapbox are lowered by one and values read back are raised by one. Padding
 * stored through setPadding is combined with each update's own padding, but only when fitting
 * bounds.
 */
package app.map

import cartography.CameraPosition2
import cartography.CameraUpdate2
import cartography.MapDelegate
import cartography.MapAnimationCallback
import cartography.Padding
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class CameraController(
    private val mapboxMap: MapboxMap,
    style: Style
) : MapDelegate {

    private var padding: Padding? = null
    /**
     * Read once at construction and kept in wrapper units, so a Mapbox minimum of 0 is stored as
     * 1.0. resetMinMaxZoomPreference sends it back through toMapboxZoom, which restores 0.
     */
    private val minZoom = mapboxMap.minZoomLevel.toFloat().fromMapboxZoom().toDouble()
    private val maxZoom = mapboxMap.maxZoomLevel.toFloat().fromMapboxZoom().toDouble()

    internal fun setPadding(padding: Padding?) {
        this.padding = padding
    }

    override fun move(cameraUpdate: CameraUpdate2, callback: MapAnimationCallback?) {
        val cameraChange = cameraUpdate.toCameraChange()

        // When the update has neither bounds nor latLng, or the bounds cannot be fitted, no camera
        // call is made and move itself never invokes the callback.
        cameraChange?.moveChange(callback = callback)

        // The scroll runs after the camera change, and a missing axis counts as zero, so an update
        // with only scrollByX = 50 calls scrollBy(50, 0).
        if (cameraUpdate.scrollByX != null || cameraUpdate.scrollByY != null) {
            mapboxMap.scrollBy(cameraUpdate.scrollByX ?: 0f, cameraUpdate.scrollByY ?: 0f)
        }
    }

    override fun animate(cameraUpdate: CameraUpdate2, duration: Int?, callback: MapAnimationCallback?, keepGestures: Boolean) {

        val temp: MapAnimationCallback?
        val initialSetting = mapboxMap.uiSettings.isZoomGesturesEnabled
        val initialRotateSetting = mapboxMap.uiSettings.isRotateGesturesEnabled

        // Gestures stay disabled until the wrapping callback fires. It must fire on both finish
        // and cancel, or the map would stay locked.
        if (!keepGestures) {
            mapboxMap.uiSettings.setAllGesturesEnabled(false)
            temp = object : MapAnimationCallback {
                override fun onFinish() {
                    callback?.onFinish()
                    mapboxMap.uiSettings.setAllGesturesEnabled(initialSetting)
                    mapboxMap.uiSettings.isRotateGesturesEnabled = initialRotateSetting
                }

                override fun onCancel() {
                    callback?.onCancel()
                    mapboxMap.uiSettings.setAllGesturesEnabled(initialSetting)
                    mapboxMap.uiSettings.isRotateGesturesEnabled = initialRotateSetting
                }
            }
        } else {
            temp = callback
        }

        val cameraChange = cameraUpdate.toCameraChange()

        if (cameraChange != null) {
            cameraChange.animateChange(duration, temp)
        } else {
            // With nothing to animate, the callback is finished at once so the gestures are
            // restored, and any scroll below still runs.
            temp?.onFinish()
        }

        if (cameraUpdate.scrollByX != null || cameraUpdate.scrollByY != null) {
            mapboxMap.scrollBy(cameraUpdate.scrollByX ?: 0f, cameraUpdate.scrollByY ?: 0f)
        }
    }

    private fun CameraUpdate2.toCameraChange(): CameraChange? {

        // The combined padding is used only by the bounds branch.
        val mergedWithInternalPadding = this.padding + this@CameraController.padding

        // Bounds take precedence over latLng, and a zoom without a latLng yields null. For
        // example, zoom 12 with a latLng gives newLatLngZoom at Mapbox zoom 11.0.
        val value = when {
            bounds != null -> {
                val cp = mapboxMap.getCameraForLatLngBounds(bounds!!.toLatLngBounds(), mergedWithInternalPadding.toIntArray())

                // A null fit leaves the whole change null.
                cp?.let { CameraChange.CameraPositionChange(it) }
            }
            zoom != null && latLng != null -> CameraChange.CameraUpdateChange(CameraUpdateFactory.newLatLngZoom(latLng!!.toLatLng(), zoom!!.toMapboxZoom().toDouble()))
            latLng != null -> CameraChange.CameraUpdateChange(CameraUpdateFactory.newLatLng(latLng!!.toLatLng()))
            else -> null
        }

        return value
    }

    override fun getCameraPosition(): CameraPosition2 {
        // Mapbox zoom 10.0 is reported as 11f, and tilt and bearing pass through unchanged.
        return mapboxMap.cameraPosition.run {
            CameraPosition2(
                target.toLatLng(),
                zoom.toFloat().fromMapboxZoom(),
                tilt.toFloat(),
                bearing.toFloat()
            )
        }
    }

    override fun getMaxZoomLevel(): Float {
        // fromMapboxZoom is a property that returns a function, so it has to be invoked.
        return mapboxMap.maxZoomLevel.toFloat().fromMapboxZoom.invoke()
    }

    override fun getMinZoomLevel(): Float {
        return mapboxMap.minZoomLevel.toFloat().fromMapboxZoom.invoke()
    }

    override fun resetMinMaxZoomPreference() {
        setMinZoomPreference(minZoom.toFloat())
        setMaxZoomPreference(maxZoom.toFloat())
    }

    override fun setMaxZoomPreference(value: Float) {
        mapboxMap.setMaxZoomPreference(value.toMapboxZoom().toDouble())
    }

    override fun setMinZoomPreference(value: Float) {
        mapboxMap.setMinZoomPreference(value.toMapboxZoom().toDouble())
    }

    /**
     * Converts a wrapper zoom to Mapbox zoom, so 5f becomes 4f.
     */
    private fun Float.toMapboxZoom() = this - 1

    private val Float.fromMapboxZoom
        get() = fun (): Float {
            return this + 1
        }

    /**
     * Separates an already computed position, from bounds fitting, from a factory-built Mapbox
     * update.
     */
    private sealed class CameraChange {
        data class CameraPositionChange(val cameraPosition: CameraPosition) : CameraChange()
        data class CameraUpdateChange(val cameraPosition: CameraUpdate) : CameraChange()
    }

    private inline fun CameraChange.moveChange(callback: MapAnimationCallback?) {
        // The trailing run makes this when an expression, so the compiler requires both subclasses
        // to be handled.
        when (this) {
            is CameraChange.CameraPositionChange -> {
                // Wraps the fixed position as a CameraUpdate that ignores the map it is given.
                mapboxMap.moveCamera(object : CameraUpdate {
                    override fun getCameraPosition(map: MapboxMap): CameraPosition {
                        return this@moveChange.cameraPosition
                    }
                }, callback.toCancelableCallback())
            }

            is CameraChange.CameraUpdateChange -> {
                mapboxMap.moveCamera(this.cameraPosition, callback.toCancelableCallback())
            }
        }.run { }
    }

    private inline fun CameraChange.animateChange(duration: Int?, callback: MapAnimationCallback?) {
        when (this) {
            is CameraChange.CameraPositionChange -> {
                // A null duration uses the Mapbox overload without a duration; otherwise the given
                // duration is passed through.
                when (duration) {
                    null -> mapboxMap.animateCamera(object : CameraUpdate {
                        override fun getCameraPosition(map: MapboxMap): CameraPosition {
                            return this@animateChange.cameraPosition
                        }
                    }, callback.toCancelableCallback())

                    else -> mapboxMap.animateCamera(object : CameraUpdate {
                        override fun getCameraPosition(map: MapboxMap): CameraPosition {
                            return this@animateChange.cameraPosition
                        }
                    }, duration, callback.toCancelableCallback())
                }
            }

            is CameraChange.CameraUpdateChange -> {
                when (duration) {
                    null -> mapboxMap.animateCamera(this.cameraPosition, callback.toCancelableCallback())
                    else -> mapboxMap.animateCamera(this.cameraPosition, duration, callback.toCancelableCallback())
                }
            }
        }.run { }
    }


}
