/*
 * Keeps a polygon's options in fields, read once from a PolygonOptions2, and applies them to a
 * Mapbox fill layer and its GeoJSON source. setNodes converts the new nodes to a Polygon, stores
 * it and calls updateLayer(true), which sets visibility and then sends the stored polygon. Every
 * other setter stores its value and calls the static updateLayer with mask 1, which ends in
 * updateLayer(false). In that case the layer gets only its visibility and the source keeps its
 * geometry. Fill and stroke colors, stroke width, geodesic, alpha and zIndex are held in fields
 * for their getters.
 */
package app.map.annotation;

import kotlin.jvm.internal.Intrinsics;

import overlay.PolygonOptions2;

import cartography.LatLng2;

import app.map.MapboxUtilsKt;

import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.List;

/**
 * Wraps a [FillLayer] and its [GeoJsonSource] as [PolygonOptions2].
 */
public final class PolygonAnnotation implements PolygonOptions2 {
    public final Style style;
    public final FillLayer layer;
    public final GeoJsonSource source;
    public Polygon polygon;

    public float alpha;
    public Float zIndex;
    public boolean visible;
    public List<LatLng2> nodes;
    public Integer fillColor;
    public Integer strokeColor;
    public Float strokeWidth;
    public Boolean geodesic;

    public PolygonAnnotation(
        PolygonOptions2 marker,
        Style style,
        FillLayer layer,
        GeoJsonSource source,
        Polygon features
    ) {
        // Each argument is rejected if null. The features argument is stored but not sent to the
        // source until an update runs with updatedNodes true.
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(style, "style");
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(features, "features");
        this.style = style;
        this.layer = layer;
        this.source = source;
        this.polygon = features;
        this.alpha = marker.getAlpha();
        this.zIndex = marker.getZIndex();
        this.visible = marker.getVisible();
        this.nodes = marker.getNodes();
        this.fillColor = marker.getFillColor();
        this.strokeColor = marker.getStrokeColor();
        this.strokeWidth = marker.getStrokeWidth();
        this.geodesic = marker.getGeodesic();
    }

    // Uses false for updatedNodes when bit 0 of mask is set.
    public static void updateLayer(PolygonAnnotation polygonAnnotation, boolean updatedNodes, int mask, Object ignored) {
        // Every setter here passes mask 1, so for example setStrokeColor ends in
        // updateLayer(false) and leaves the source alone. The last argument is not read.
        if ((mask & 1) != 0) {
            updatedNodes = false;
        }
        polygonAnnotation.updateLayer(updatedNodes);
    }

    /**
     * Visibility is the only layer property set here. The GeoJSON is resent only when updatedNodes
     * is true, and what is sent is the stored polygon field, set at construction, from the new nodes
     * by setNodes, or through setFeatures$module_mapbox_release.
     */
    public final void updateLayer(boolean updatedNodes) {
        // Visibility is applied first on every call, whether or not the geometry changes.
        layer.setProperties(MapboxUtilsKt.toVisibility(getVisible()));
        if (updatedNodes) {
            source.setGeoJson(polygon);
        }
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(float p) {
        this.alpha = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public Integer getFillColor() {
        return this.fillColor;
    }

    @Override
    public void setFillColor(Integer value) {
        this.fillColor = value;
        updateLayer(this, false, 1, null);
    }

    @Override
    public Boolean getGeodesic() {
        return this.geodesic;
    }

    @Override
    public void setGeodesic(Boolean p) {
        this.geodesic = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public List<LatLng2> getNodes() {
        return this.nodes;
    }

    @Override
    public void setNodes(List<LatLng2> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The list is kept by reference, so later edits to it reach neither the polygon nor the
        // map until setNodes runs again.
        this.nodes = value;
        // The polygon is rebuilt before updateLayer(true) because that call sends the field as it
        // stands. In the reverse order the source would get the previous geometry.
        this.polygon = MapboxUtilsKt.toPolygonFeatureCollection(value);
        this.updateLayer(true);
    }

    @Override
    public Integer getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public void setStrokeColor(Integer p) {
        this.strokeColor = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public Float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void setStrokeWidth(Float p) {
        this.strokeWidth = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
        updateLayer(this, false, 1, null);
    }

    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    @Override
    public void setZIndex(Float p) {
        this.zIndex = p;
        updateLayer(this, false, 1, null);
    }

    public final Polygon getFeatures$module_mapbox_release() {
        return this.polygon;
    }

    public final void setFeatures$module_mapbox_release(Polygon p) {
        Intrinsics.checkParameterIsNotNull(p, "<set-?>");
        // Replaces the stored polygon without sending it. It is sent by the next call that passes
        // updatedNodes true, unless setNodes overwrites it first.
        this.polygon = p;
    }

    public final Style getStyle() {
        return this.style;
    }
}
