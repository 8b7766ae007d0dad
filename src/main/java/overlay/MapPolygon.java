/*
 * Stores a polygon's points, fill, stroke, geodesic flag and layering in fields, and forwards
 * every setter to the delegate from DelegatedAttachment when one is set. Setters write the field
 * first, so getters return the last value even when nothing is attached. Only the nodes come from
 * the constructor; alpha starts at 1, visibility at true and all the rest at null.
 */
package overlay;

import cartography.Attachment;
import cartography.LatLng2;

import java.util.List;

/**
 * A polygon through the given nodes. Changes made while attached reach the map's drawing through
 * the delegate.
 */
public final class MapPolygon extends Attachment.DelegatedAttachment<PolygonOptions2> implements PolygonOptions2 {
    private List<LatLng2> nodes;
    /**
     * Colours are nullable Integers, so null is a separate starting value from every colour int,
     * including 0.
     */
    private Integer fillColor;
    private Integer strokeColor;
    private Float strokeWidth;
    private Boolean geodesic;
    private float alpha = 1f;
    private Float zIndex;
    private boolean visible = true;

    public MapPolygon(List<LatLng2> nodes) {
        this.nodes = nodes;
    }

    @Override
    public List<LatLng2> getNodes() {
        return nodes;
    }

    @Override
    public void setNodes(List<LatLng2> nodes) {
        this.nodes = nodes;
        // While detached nothing is forwarded. The list reference, not a copy, is kept and passed
        // on.
        if (getDelegate() != null) getDelegate().setNodes(nodes);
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
    public Integer getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void setStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
        if (getDelegate() != null) getDelegate().setStrokeColor(strokeColor);
    }

    @Override
    public Float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Stroke width is a nullable Float, unlike the float width in LineOptions2 that starts at
        // 10, so a new polygon reports null here.
        if (getDelegate() != null) getDelegate().setStrokeWidth(strokeWidth);
    }

    @Override
    public Boolean getGeodesic() {
        return geodesic;
    }

    @Override
    public void setGeodesic(Boolean geodesic) {
        this.geodesic = geodesic;
        if (getDelegate() != null) getDelegate().setGeodesic(geodesic);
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
