/*
 * Configures driver maps for either Google or Mapbox and adds small conversions around them.
 * setupDriverMap picks the provider from MapStyle and passes MapFragment.setup a block that turns
 * off gestures and map chrome. The other helpers stand alone and keep no shared state.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import app.cartographer.GoogleMapSetup
import com.orhanobut.logger.Logger
import app.map.MapboxMapSetup
import cartography.LatLng2 as LatLng
import cartography.LatLngBounds2 as LatLngBounds
import cartography.MapAnimationCallback
import cartography.MapViewHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.MapFragment
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.MapStyle

/**
 * Built from two corners, where the first has both the lower latitude and the lower longitude.
 */
val iranLatlngBounds = LatLngBounds(
    LatLng(25.1606, 44.0550),
    LatLng(39.7605, 63.3123)
)

/**
 * The merged callback calls the receiver before other for each event, so if the receiver throws,
 * other is not called.
 */
operator fun MapAnimationCallback.plus(other: MapAnimationCallback) =
    object : MapAnimationCallback {
        override fun onCancel() {
            this@plus.onCancel()
            other.onCancel()
        }

        override fun onFinish() {
            this@plus.onFinish()
            other.onFinish()
        }
    }

/**
 * Failures are only logged: a style that does not parse makes setMapStyle return false, and a
 * missing resource throws NotFoundException, which is caught here.
 */
fun GoogleMap.setCustomStyle(context: Context, @RawRes styleResId: Int) {
    try {
        val success =
            setMapStyle(MapStyleOptions.loadRawResourceStyle(context, styleResId))
        if (!success) {
            Logger.e("setCustomStyle: can't parse map style file")
        }
    } catch (e: Resources.NotFoundException) {
        Logger.e("Can't find style. Error: ", e)
    }
}

fun MapFragment.setupDriverMap(
    context: Context,
    mapStyle: MapStyle,
    minZoom: Float? = 6f,
    trafficEnabled: Boolean = true
) {
    // Only the Google branch reads trafficEnabled. A null minZoom leaves the zoom floor unset,
    // while the default stops zooming out below level 6.
    when (mapStyle) {
        MapStyle.Google -> setup(
            GoogleMapSetup {
                isTrafficEnabled = trafficEnabled
                isBuildingsEnabled = false
                uiSettings.run {
                    isMyLocationButtonEnabled = false
                    isRotateGesturesEnabled = false
                    isTiltGesturesEnabled = false
                    isMapToolbarEnabled = false
                    isCompassEnabled = false
                }
                // Because this listener returns false, the map still runs its default marker-click
                // behavior.
                setOnMarkerClickListener(NoOpMarkerClickListener)
                minZoom?.run { setMinZoomPreference(minZoom) }
            }
        )

        is MapStyle.MapBox -> setup(
            MapboxMapSetup(Style.Builder().fromUri(mapStyle.styleUrl)) {
                uiSettings.run {
                    isTiltGesturesEnabled = false
                    isRotateGesturesEnabled = false
                    isLogoEnabled = false
                    isAttributionEnabled = false
                    isCompassEnabled = false
                }
                // Mapbox takes the floor as a Double, so 6f becomes 6.0.
                minZoom?.run { setMinZoomPreference(minZoom.toDouble()) }
            }
        )
    }
}

fun LatLng.toLocation() = Location(
    latitude = this.latitude,
    longitude = this.longitude
)

fun MapViewHandler.defaultUiSettingsConfig() {
}
