package app.injection2

import cartography.MapViewHandler
import overlay.MapOverlay

/**
 * Detaches a [MapOverlay] from a [cartography.MapViewHandler].
 *
 * @param overlay to detach from map.
 * @property overlay gets detached from map.
 */
internal class DetachMapOverlayAction(
    private val overlay: MapOverlay
) : (MapViewHandler) -> Unit {
    override fun invoke(map: MapViewHandler) {
        // Detaches exactly the overlay given at construction; invoking again repeats the same
        // call.
        map.detach(overlay)
    }
}
