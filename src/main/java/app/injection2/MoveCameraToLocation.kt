/*
 * Positions a map camera at a location with zoom level 12 when invoked, using the camera's move
 * rather than its animate call.
 */
package app.injection2

import cartography.CameraUpdate2
import cartography.MapViewHandler
import app.map.toLatLng
import taxi.tap30.driver.core.entity.Location

/**
 * Moves camera to given [Location].
 */
internal class MoveCameraToLocation(private val location: Location) : (MapViewHandler) -> Unit {
    override fun invoke(map: MapViewHandler) {
        val update = CameraUpdate2.newLatLngZoom(location.toLatLng(), 12f)
        map.camera.move(update)
    }
}
