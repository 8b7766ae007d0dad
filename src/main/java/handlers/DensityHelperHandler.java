/*
 * Attach builds a PolygonOverlay from the attachment and the holder's GoogleMap and returns the
 * result of the holder's addPolygon. Detach checks that the delegate is a PolygonOverlay and
 * detaches it, then the holder removes the attachment.
 */
package handlers;

import app.cartographer.ContextHolder;
import cartography.AttachmentHandler;
import map.overlay.PolygonOverlay;
import overlay.MapPolygon;
import overlay.PolygonOptions2;

/**
 * Draws a MapPolygon on a Google map (a polygon) and removes it again.
 */
public final class DensityHelperHandler implements AttachmentHandler<ContextHolder, MapPolygon, PolygonOptions2> {

    @Override
    public PolygonOptions2 attach(MapPolygon attachment, ContextHolder mapViewHandler) {
        return mapViewHandler.addPolygon(attachment, new PolygonOverlay(attachment, mapViewHandler.getGoogleMap()));
    }

    @Override
    public void detach(MapPolygon attachment, ContextHolder mapViewHandler) {
        if (attachment.getDelegate() instanceof PolygonOverlay) {
            ((PolygonOverlay) attachment.getDelegate()).detach();
        }
        mapViewHandler.removePolygon(attachment);
    }
}
