/*
 * Keeps one map polygon in step with a set of polygon options. The constructor copies nodes,
 * alpha, z-index, visibility, geodesic flag, fill and stroke colors and stroke width from a
 * PolygonOptions2 and calls redraw. redraw removes the current polygon and adds a new one built
 * from those values. setNodes rebuilds through redraw, while most other setters store the value
 * and, for a non-null value, patch the live polygon directly.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import overlay.PolygonOptions2;

import cartography.LatLng2;

import app.cartographer.MapConvertersKt;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PolygonOverlay implements PolygonOptions2 {

    public final GoogleMap map;

    /**
     * Live map polygon; null until the first redraw, and still set after detach.
     */
    public Polygon polygon;

    public List<LatLng2> nodes;

    public float alpha;

    public Float zIndex;

    public boolean visible;

    public Boolean geodesic;

    public Integer fillColor;

    public Integer strokeColor;

    public Float strokeWidth;

    public PolygonOverlay(final PolygonOptions2 polygon, final GoogleMap googleMap) {
        Intrinsics.checkParameterIsNotNull(polygon, "polygon");
        Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
        this.map = googleMap;
        this.nodes = polygon.getNodes();
        this.alpha = polygon.getAlpha();
        this.zIndex = polygon.getZIndex();
        this.visible = polygon.getVisible();
        this.geodesic = polygon.getGeodesic();
        this.fillColor = polygon.getFillColor();
        this.strokeColor = polygon.getStrokeColor();
        this.strokeWidth = polygon.getStrokeWidth();
        this.redraw();
    }

    /**
     * Removing first means repeated redraws leave one polygon, not a stack of them.
     */
    public final void redraw() {
        Polygon current = this.polygon;
        if (current != null) {
            current.remove();
        }
        PolygonOptions options = new PolygonOptions();
        List<LatLng2> nodeList = this.getNodes();
        // Each node becomes one vertex in list order; the capacity hint equals the list size.
        Collection<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodeList, 10));
        for (LatLng2 node : nodeList) {
            points.add(MapConvertersKt.toLatLng(node));
        }
        options.addAll(points);
        // Every optional value that is null is left off the options, so the PolygonOptions default
        // applies for fill, stroke color, stroke width, geodesic and z-index.
        Integer fillColor = this.getFillColor();
        if (fillColor != null) {
            options.fillColor(fillColor);
        }
        Integer strokeColor = this.getStrokeColor();
        if (strokeColor != null) {
            options.strokeColor(strokeColor);
        }
        Float strokeWidth = this.getStrokeWidth();
        if (strokeWidth != null) {
            options.strokeWidth(strokeWidth);
        }
        Boolean geodesic = this.getGeodesic();
        if (geodesic != null) {
            options.geodesic(geodesic);
        }
        options.visible(this.getVisible());
        Float zIndex = this.getZIndex();
        if (zIndex != null) {
            options.zIndex(zIndex);
        }
        this.polygon = this.map.addPolygon(options);
    }

    /**
     * Removes the polygon from the map; the field keeps its reference until the next redraw
     * replaces it.
     */
    public final void detach() {
        Polygon current = this.polygon;
        if (current != null) {
            current.remove();
        }

    }

    @Override
    public List<LatLng2> getNodes() {
        return this.nodes;
    }

    /**
     * New vertices go through a full redraw rather than a patch.
     */
    @Override
    public void setNodes(List<LatLng2> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.nodes = value;
        this.redraw();
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Stored only; the live polygon is not touched.
     */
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
        if (value != null) {
            Polygon current = this.polygon;
            if (current != null) {
                current.setZIndex(value);
            }
        }

    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
        Polygon current = this.polygon;
        if (current != null) {
            current.setVisible(value);
        }

    }

    @Override
    public Boolean getGeodesic() {
        return this.geodesic;
    }

    /**
     * Null geodesic is stored but not pushed; the live polygon keeps its old setting until a
     * redraw, which then leaves the option at its default.
     */
    @Override
    public void setGeodesic(Boolean value) {
        this.geodesic = value;
        if (value != null) {
            Polygon current = this.polygon;
            if (current != null) {
                current.setGeodesic(value);
            }
        }

    }

    @Override
    public Integer getFillColor() {
        return this.fillColor;
    }

    /**
     * A non-null color reaches the live polygon at once; null is stored and takes effect only at
     * the next redraw, where fill is then left unset.
     */
    @Override
    public void setFillColor(Integer value) {
        this.fillColor = value;
        if (value != null) {
            Polygon current = this.polygon;
            if (current != null) {
                current.setFillColor(value);
            }
        }

    }

    @Override
    public Integer getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public void setStrokeColor(Integer value) {
        this.strokeColor = value;
        if (value != null) {
            Polygon current = this.polygon;
            if (current != null) {
                current.setStrokeColor(value);
            }
        }

    }

    @Override
    public Float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void setStrokeWidth(Float value) {
        this.strokeWidth = value;
        if (value != null) {
            Polygon current = this.polygon;
            if (current != null) {
                current.setStrokeWidth(value);
            }
        }

    }
}
