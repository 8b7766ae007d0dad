/*
 * Detaches the overlay given at construction from whichever map handler is passed in when the
 * callback runs.
 */
package taxi.tap30.driver.drive.features.inride

import cartography.MapViewHandler
import overlay.MapOverlay

class ViewDetacher(private val overlay: MapOverlay) : (MapViewHandler) -> Unit {
    override fun invoke(viewHandler: MapViewHandler) {
        viewHandler.detach(overlay)
    }
}
