/*
 * Keeps one map circle in step with a set of circle options. The constructor copies center,
 * radius, fill color, visibility, alpha and z-index from a CircleOptions2 and draws at once.
 * redraw replaces the map circle wholesale, while the visibility, fill-color and radius setters
 * patch the live circle in place. The circle field is the shared state: it is null before drawing
 * and after detach, and each patching setter skips the map when it is null.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import overlay.CircleOptions2;

import cartography.LatLng2;

import app.cartographer.MapConvertersKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;

public final class CircleOverlay implements CircleOptions2 {

    public final GoogleMap map;

    /**
     * Live map circle; every setter that touches the map checks it for null first.
     */
    public Circle circle;

    public LatLng2 marker;

    public Float zIndex;

    public boolean visible;

    public float alpha;

    public Integer fillColor;

    public double radius;

    public CircleOverlay(final CircleOptions2 circle, final GoogleMap googleMap) {
        Intrinsics.checkParameterIsNotNull(circle, "circle");
        Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
        this.map = googleMap;
        this.alpha = circle.getAlpha();
        this.zIndex = circle.getZIndex();
        this.visible = circle.getVisible();
        this.fillColor = circle.getFillColor();
        this.marker = circle.getMarker();
        this.radius = circle.getRadius();
        this.redraw();
    }

    public final GoogleMap getGoogleMap() {
        return this.map;
    }

    /**
     * Removes the previous circle before adding a new one, so repeated calls never leave two
     * circles on the map.
     */
    public final void redraw() {
        Circle current = this.circle;
        if (current != null) {
            current.remove();
        }

        CircleOptions options = new CircleOptions();
        options.center(MapConvertersKt.toLatLng(getMarker()));
        options.radius(getRadius());
        // A null fill color leaves the option unset, so the CircleOptions default fill applies;
        // stroke width 0 drops the outline.
        Number fillColor = this.getFillColor();
        if (fillColor != null) {
            options.fillColor(fillColor.intValue());
        }
        options.strokeWidth(0.0F);
        options.visible(this.visible);
        this.circle = this.map.addCircle(options);
    }

    public final void detach() {
        Circle current = this.circle;
        if (current != null) {
            current.remove();
        }

        // Clearing the field makes later visibility, color and radius setters update only stored
        // values until something calls redraw again.
        this.circle = null;
    }

    @Override
    public LatLng2 getMarker() {
        return this.marker;
    }

    /**
     * Moving the center rebuilds the circle through redraw rather than patching it.
     */
    @Override
    public void setMarker(LatLng2 value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.marker = value;
        this.redraw();
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(float value) {
        this.alpha = value;
    }

    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    @Override
    public void setZIndex(Float value) {
        this.zIndex = value;
    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
        Circle current = this.circle;
        if (current != null) {
            current.setVisible(value);
        }

    }

    @Override
    public Integer getFillColor() {
        return this.fillColor;
    }

    /**
     * A null color is stored but not pushed, so the live circle keeps its old fill until the next
     * redraw, which then leaves fill unset.
     */
    @Override
    public void setFillColor(Integer value) {
        this.fillColor = value;
        Number color = this.getFillColor();
        if (color != null) {
            int fillColor = color.intValue();
            Circle current = this.circle;
            if (current != null) {
                current.setFillColor(fillColor);
            }
        }

    }

    @Override
    public double getRadius() {
        return this.radius;
    }

    @Override
    public void setRadius(double value) {
        this.radius = value;
        Circle current = this.circle;
        if (current != null) {
            current.setRadius(value);
        }

    }
}
