package taxi.tap30.driver.drive.features.inride

import cartography.MapViewHandler

/**
 * Removes everything drawn on the map once it is ready.
 */
object ClearMapViewCallback : (MapViewHandler) -> Unit {
    override fun invoke(mapViewHandler: MapViewHandler) {
        mapViewHandler.clearAll()
    }
}
