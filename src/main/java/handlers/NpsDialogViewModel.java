/*
 * Attach wraps the circle in a CircleOverlay on the holder's GoogleMap and returns the result of
 * the holder's addCircle. Detach detaches a delegate only when it is a CircleOverlay, and in every
 * case then calls the holder's removeCircle.
 */
package handlers;

import app.cartographer.ContextHolder;
import cartography.AttachmentHandler;
import map.overlay.CircleOverlay;
import overlay.MapCircle;
import overlay.CircleOptions2;

/**
 * Draws a MapCircle on a Google map (a circle) and removes it again.
 */
public final class NpsDialogViewModel implements AttachmentHandler<ContextHolder, MapCircle, CircleOptions2> {

    @Override
    public CircleOptions2 attach(MapCircle attachment, ContextHolder mapViewHandler) {
        return mapViewHandler.addCircle(attachment, new CircleOverlay(attachment, mapViewHandler.getGoogleMap()));
    }

    @Override
    public void detach(MapCircle attachment, ContextHolder mapViewHandler) {
        if (attachment.getDelegate() instanceof CircleOverlay) {
            ((CircleOverlay) attachment.getDelegate()).detach();
        }
        mapViewHandler.removeCircle(attachment);
    }
}
