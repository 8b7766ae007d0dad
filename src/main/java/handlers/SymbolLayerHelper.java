/*
 * Attach builds a MarkerOverlay from the attachment and the holder's GoogleMap and returns the
 * result of the holder's addMarker. Detach detaches a MarkerOverlay delegate if there is one, then
 * removes the attachment through the holder.
 */
package handlers;

import app.cartographer.ContextHolder;
import cartography.AttachmentHandler;
import map.overlay.MarkerOverlay;
import overlay.MapOverlay;
import overlay.MarkerProperties;

/**
 * Draws a MapOverlay on a Google map (markers) and removes it again.
 */
public final class SymbolLayerHelper implements AttachmentHandler<ContextHolder, MapOverlay, MarkerProperties> {

    @Override
    public MarkerProperties attach(MapOverlay attachment, ContextHolder mapViewHandler) {
        return mapViewHandler.addMarker(attachment, new MarkerOverlay(attachment, mapViewHandler.getGoogleMap()));
    }

    @Override
    public void detach(MapOverlay attachment, ContextHolder mapViewHandler) {
        if (attachment.getDelegate() instanceof MarkerOverlay) {
            ((MarkerOverlay) attachment.getDelegate()).detach();
        }
        mapViewHandler.removeMarker(attachment);
    }
}
