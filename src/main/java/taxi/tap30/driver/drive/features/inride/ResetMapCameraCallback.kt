package taxi.tap30.driver.drive.features.inride

import cartography.MapViewHandler

/**
 * Puts the map camera back to no padding once the map is ready.
 */
object ResetMapCameraCallback : (MapViewHandler) -> Unit {
    override fun invoke(mapViewHandler: MapViewHandler) {
        mapViewHandler.setPadding(0, 0, 0, 0)
    }
}
