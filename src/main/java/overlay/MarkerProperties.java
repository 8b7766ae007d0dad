/*
 * Getter and setter pairs for a group of markers sharing one icon bitmap, covering positions,
 * anchor, rotation and layering. MapOverlay implements them and forwards its setters to a delegate
 * of this same type.
 */
package overlay;

import android.graphics.Bitmap;

import cartography.Anchor;
import cartography.Attachment;
import cartography.LatLng2;

import java.util.List;

/**
 * A marker icon shown at each of the positions in markers.
 */
public interface MarkerProperties extends Attachment.Delegate {

    List<LatLng2> getMarkers();

    void setMarkers(List<LatLng2> markers);

    float getAlpha();

    void setAlpha(float alpha);

    Float getZIndex();

    void setZIndex(Float zIndex);

    Anchor getAnchor();

    void setAnchor(Anchor anchor);

    boolean getVisible();

    void setVisible(boolean visible);

    Float getRotation();

    void setRotation(Float rotation);

    Bitmap getIcon();

    void setIcon(Bitmap icon);
}
