/*
 * Keeps a circle's centre, radius and style in fields, and mirrors each change to the delegate
 * from the DelegatedAttachment base when one is set. Setters write the field before forwarding, so
 * values set while detached are not lost and getters reflect the latest call. Alpha starts at 1
 * and visibility at true; fill colour and z-index start null.
 */
package overlay;

import cartography.Attachment;
import cartography.LatLng2;

/**
 * A filled circle around a point. Changes made while attached reach the map's drawing through the
 * delegate.
 */
public final class MapCircle extends Attachment.DelegatedAttachment<CircleOptions2> implements CircleOptions2 {
    private LatLng2 marker;
    private double radius;
    private Integer fillColor;
    private float alpha = 1f;
    private Float zIndex;
    private boolean visible = true;

    /**
     * Centre and radius are required. The radius is stored as given, with no range check, so zero
     * or a negative value is kept.
     */
    public MapCircle(LatLng2 marker, double radius) {
        this.marker = marker;
        this.radius = radius;
    }

    @Override
    public LatLng2 getMarker() {
        return marker;
    }

    @Override
    public void setMarker(LatLng2 marker) {
        this.marker = marker;
        // While detached nothing is forwarded, and the new centre lives only in this field.
        if (getDelegate() != null) getDelegate().setMarker(marker);
    }

    @Override
    public double getRadius() {
        return radius;
    }

    @Override
    public void setRadius(double radius) {
        this.radius = radius;
        if (getDelegate() != null) getDelegate().setRadius(radius);
    }

    @Override
    public Integer getFillColor() {
        return fillColor;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
        if (getDelegate() != null) getDelegate().setFillColor(fillColor);
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (getDelegate() != null) getDelegate().setAlpha(alpha);
    }

    @Override
    public Float getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(Float zIndex) {
        this.zIndex = zIndex;
        if (getDelegate() != null) getDelegate().setZIndex(zIndex);
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (getDelegate() != null) getDelegate().setVisible(visible);
    }
}
