/*
 * Animates a map camera to a fixed location at zoom level 12 when invoked with a map handler.
 */
package app.injection2

import cartography.CameraUpdate2
import cartography.MapViewHandler
import app.map.toLatLng
import taxi.tap30.driver.core.entity.Location

internal class AnimateCameraToLocation(
	private val location: Location
) : Function1<MapViewHandler, Unit> {
	override fun invoke(map: MapViewHandler) {
		val update = CameraUpdate2.newLatLngZoom(location.toLatLng(), 12f)
		map.camera.animate(update)
	}
}
