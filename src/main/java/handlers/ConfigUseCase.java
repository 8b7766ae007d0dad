/*
 * Attach builds a PolylineOverlay from the attachment and the holder's GoogleMap, which draws the
 * line at once, then returns what the holder's addPolyline gives back. Detach clears a
 * PolylineOverlay delegate before the holder removes the attachment.
 */
package handlers;

import app.cartographer.ContextHolder;
import cartography.AttachmentHandler;
import map.overlay.PolylineOverlay;
import overlay.LineOptions2;
import overlay.LineOptions;

/**
 * Draws a LineOptions2 on a Google map (a polyline) and removes it again.
 */
public final class ConfigUseCase implements AttachmentHandler<ContextHolder, LineOptions2, LineOptions> {

    @Override
    public LineOptions attach(LineOptions2 attachment, ContextHolder mapViewHandler) {
        return mapViewHandler.addPolyline(attachment, new PolylineOverlay(attachment, mapViewHandler.getGoogleMap()));
    }

    @Override
    public void detach(LineOptions2 attachment, ContextHolder mapViewHandler) {
        if (attachment.getDelegate() instanceof PolylineOverlay) {
            ((PolylineOverlay) attachment.getDelegate()).detach();
        }
        mapViewHandler.removePolyline(attachment);
    }
}
