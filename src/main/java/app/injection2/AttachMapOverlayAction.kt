package app.injection2

import cartography.MapViewHandler
import overlay.MapOverlayAttachable

/**
 * Attaches a [MapOverlayAttachable] on a [cartography.MapViewHandler].
 *
 * @param overlay to attach on map.
 * @property overlay gets attached on map.
 */
internal class AttachMapOverlayAction(
    private val overlay: MapOverlayAttachable
) : (MapViewHandler) -> Unit {
    override fun invoke(map: MapViewHandler) {
        // Takes MapOverlayAttachable, while the detach actions take MapOverlay; the parameter
        // types differ.
        map.attach(overlay)
    }
}
