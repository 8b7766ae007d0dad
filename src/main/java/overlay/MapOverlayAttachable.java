/*
 * Holds one fill colour paired with a list of bounding boxes, plus alpha, z-index and visibility.
 * Every setter is forwarded to the delegate from DelegatedAttachment when one is set, and values
 * set while detached stay in the fields. Alpha starts at 1 and visibility at true; z-index starts
 * null.
 */
package overlay;

import cartography.Attachment;
import cartography.Color2;
import cartography.LatLngBounds2;

import java.util.List;

import kotlin.Pair;

/**
 * Boxes filled with one colour, such as the tiles of a heatmap. Changes made while attached reach
 * the map's drawing through the delegate.
 */
public final class MapOverlayAttachable extends Attachment.DelegatedAttachment<FillMultiPolygonOptions>
        implements FillMultiPolygonOptions {
    /**
     * The wildcard list type lets a Pair over any List subtype be stored without copying.
     */
    private Pair<Color2, ? extends List<LatLngBounds2>> polygons;
    private float alpha = 1f;
    private Float zIndex;
    private boolean visible = true;

    public MapOverlayAttachable(Pair<Color2, ? extends List<LatLngBounds2>> polygons) {
        this.polygons = polygons;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Pair<Color2, List<LatLngBounds2>> getPolygons() {
        // The unchecked cast changes only the static type. Java generics are erased, so no
        // conversion or runtime check happens and the same Pair object is returned.
        return (Pair<Color2, List<LatLngBounds2>>) polygons;
    }

    @Override
    public void setPolygons(Pair<Color2, ? extends List<LatLngBounds2>> polygons) {
        this.polygons = polygons;
        if (getDelegate() != null) getDelegate().setPolygons(polygons);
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
