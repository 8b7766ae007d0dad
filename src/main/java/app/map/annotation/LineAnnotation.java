/*
 * Mirrors a line's options in fields, read once from a LineOptions in the constructor, and applies
 * them to a Mapbox line layer and its GeoJSON source. Every setter except setNodes stores its
 * value and calls the static updateLayer with mask 1, which forces changedNodes to false, so only
 * layer properties are reapplied. setNodes calls updateLayer(true), which first rebuilds the
 * feature collection from the nodes and sends it, then reapplies the properties. The properties
 * come from toPropertyList(this), so each setter must assign its field before the update call
 * reads it.
 */
package app.map.annotation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import overlay.LineCap;
import overlay.LineDashElement;
import overlay.LineOptions;

import cartography.LatLng2;

import app.map.MapboxUtilsKt;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.List;

/**
 * Wraps a [LineLayer] and its [GeoJsonSource] as [LineOptions].
 */
public final class LineAnnotation implements LineOptions {
    public final Style style;
    public final LineLayer layer;
    public final GeoJsonSource source;
    public FeatureCollection features;

    public float alpha;
    public Float zIndex;
    public boolean visible;
    public List<LatLng2> nodes;
    public Boolean geodesic;
    public Integer color;
    public float lineWidth;
    public LineCap startCap;
    public LineCap endCap;
    public List<Pair<Float, Integer>> lineGradient;
    public LineDashElement[] lineDashArray;

    /**
     * The given features are stored but not sent to the source, so nothing reaches the map until
     * an update call.
     */
    public LineAnnotation(
        LineOptions marker,
        Style style,
        LineLayer layer,
        GeoJsonSource source,
        FeatureCollection features
    ) {
        this.style = style;
        this.layer = layer;
        this.source = source;
        this.features = features;
        this.alpha = marker.getAlpha();
        this.zIndex = marker.getZIndex();
        this.visible = marker.getVisible();
        this.nodes = marker.getNodes();
        this.geodesic = marker.getGeodesic();
        this.color = marker.getColor();
        this.lineWidth = marker.getLineWidth();
        this.startCap = marker.getStartCap();
        this.endCap = marker.getEndCap();
        this.lineGradient = marker.getLineGradient();
        this.lineDashArray = marker.getLineDashArray();
    }

    /**
     * When changedNodes is true the geometry goes out before the properties. When it is false only
     * properties are applied, and the source keeps its previous features.
     */
    public final void updateLayer(boolean changedNodes) {
        if (changedNodes) {
            features = MapboxUtilsKt.toLineFeatureCollection(this.getNodes());
            source.setGeoJson(features);
        }
        // Each property goes in its own setProperties call paired with the current visibility, so
        // visibility is set once per property. An empty list sets nothing, not even visibility.
        for (PropertyValue<?> property : MapboxUtilsKt.toPropertyList(this)) {
            updateProperty(property);
        }
    }

    // Uses false for changedNodes when bit 0 of mask is set.
    public static void updateLayer(LineAnnotation lineAnnotation, boolean changedNodes, int mask, Object ignored) {
        // Every setter in this class passes mask 1, so for example setColor stores the color and
        // ends in updateLayer(false), leaving the geometry alone. The last argument is not read.
        if ((mask & 1) != 0) {
            changedNodes = false;
        }
        lineAnnotation.updateLayer(changedNodes);
    }

    public final void updateProperty(PropertyValue<?> data) {
        // Visibility comes from getVisible at call time, and setVisible takes effect only through
        // this pairing.
        layer.setProperties(data, MapboxUtilsKt.toVisibility(getVisible()));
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
    public Integer getColor() {
        return this.color;
    }

    @Override
    public void setColor(Integer p) {
        this.color = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public LineCap getEndCap() {
        return this.endCap;
    }

    @Override
    public void setEndCap(LineCap p) {
        this.endCap = p;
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
    public LineDashElement[] getLineDashArray() {
        // The array field itself is returned, so writes into it change the stored dash pattern
        // without any layer update.
        return this.lineDashArray;
    }

    @Override
    public void setLineDashArray(LineDashElement[] p) {
        this.lineDashArray = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public List<Pair<Float, Integer>> getLineGradient() {
        return this.lineGradient;
    }

    @Override
    public void setLineGradient(List<Pair<Float, Integer>> p) {
        this.lineGradient = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public float getLineWidth() {
        return this.lineWidth;
    }

    @Override
    public void setLineWidth(float p) {
        this.lineWidth = p;
        updateLayer(this, false, 1, null);
    }

    @Override
    public List<LatLng2> getNodes() {
        return this.nodes;
    }

    @Override
    public void setNodes(List<LatLng2> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The list is kept by reference; later changes to its contents are not sent to the map
        // until setNodes is called again.
        this.nodes = value;
        this.updateLayer(true);
    }

    @Override
    public LineCap getStartCap() {
        return this.startCap;
    }

    @Override
    public void setStartCap(LineCap p) {
        this.startCap = p;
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

    public final FeatureCollection getFeatures$module_mapbox_release() {
        return this.features;
    }

    /**
     * Replaces the stored features without sending them; the next setNodes rebuilds and overwrites
     * them.
     */
    public final void setFeatures$module_mapbox_release(FeatureCollection p) {
        Intrinsics.checkParameterIsNotNull(p, "<set-?>");
        this.features = p;
    }

    public final Style getStyle() {
        return this.style;
    }
}
