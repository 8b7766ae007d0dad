/*
 * Moves the map camera to frame the bounds in the builder; the builder is built only when the
 * callback runs, so points added before then count.
 */
package taxi.tap30.driver.drive.features.inride

import cartography.CameraUpdate2
import cartography.LatLngBounds2.LatLngBoundsBuilder
import cartography.MapViewHandler

class CameraBoundsMove(private val boundsBuilder: LatLngBoundsBuilder) : (MapViewHandler) -> Unit {
    override fun invoke(viewHandler: MapViewHandler) {
        viewHandler.camera.move(CameraUpdate2.newLatLngBounds(boundsBuilder.build()))
    }
}
