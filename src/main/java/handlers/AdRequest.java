/*
 * Attach builds a MultiPolygonOverlay from the attachment and the holder's GoogleMap, passes both
 * to the holder's addMultiPolygon, and returns what that gives back. Detach first tells a
 * MultiPolygonOverlay delegate to detach, then has the holder remove the attachment.
 */
package handlers;

import app.cartographer.ContextHolder;
import cartography.AttachmentHandler;
import map.overlay.MultiPolygonOverlay;
import overlay.MapOverlayAttachable;
import overlay.FillMultiPolygonOptions;

/**
 * Draws a MapOverlayAttachable on a Google map (one polygon per box) and removes it again.
 */
public final class AdRequest implements AttachmentHandler<ContextHolder, MapOverlayAttachable, FillMultiPolygonOptions> {

    @Override
    public FillMultiPolygonOptions attach(MapOverlayAttachable attachment, ContextHolder mapViewHandler) {
        return mapViewHandler.addMultiPolygon(attachment, new MultiPolygonOverlay(attachment, mapViewHandler.getGoogleMap()));
    }

    @Override
    public void detach(MapOverlayAttachable attachment, ContextHolder mapViewHandler) {
        // instanceof is false for null, so a delegate of another kind, or none, goes straight to
        // removal.
        if (attachment.getDelegate() instanceof MultiPolygonOverlay) {
            ((MultiPolygonOverlay) attachment.getDelegate()).detach();
        }
        mapViewHandler.removeMultiPolygon(attachment);
    }
}
