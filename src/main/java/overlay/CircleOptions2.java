/*
 * Getter and setter pairs for the state of a map circle. MapCircle implements them and, while
 * attached, forwards each setter to a delegate of this same type.
 */
package overlay;

import cartography.Attachment;
import cartography.LatLng2;

/**
 * A filled circle of radius metres around marker.
 */
public interface CircleOptions2 extends Attachment.Delegate {

    LatLng2 getMarker();

    void setMarker(LatLng2 marker);

    double getRadius();

    void setRadius(double radius);

    Integer getFillColor();

    void setFillColor(Integer fillColor);

    float getAlpha();

    void setAlpha(float alpha);

    Float getZIndex();

    void setZIndex(Float zIndex);

    boolean getVisible();

    void setVisible(boolean visible);
}
