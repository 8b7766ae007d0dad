/*
 * Keeps alpha, visibility, zIndex and a color-and-bounds pair, read once from a
 * MapOverlayAttachable, and applies them to a Mapbox fill layer and its GeoJSON source. Every
 * setter stores its value and then calls updateLayer. updateLayer sets fill opacity and visibility
 * and resends the stored MultiPolygon each time. setPolygons is the only setter that changes the
 * geometry, and it builds it from the pair's list of bounds.
 */
package app.map.annotation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import overlay.FillMultiPolygonOptions;
import overlay.MapOverlayAttachable;

import cartography.Color2;
import cartography.LatLngBounds2;

import app.map.MapboxUtilsKt;

import com.mapbox.geojson.MultiPolygon;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.List;

/**
 * Wraps a [FillLayer] and its [GeoJsonSource] as [FillMultiPolygonOptions].
 */
public final class MultiPolygonAnnotation implements FillMultiPolygonOptions {
    public final Style style;
    public final FillLayer layer;
    public final GeoJsonSource source;
    public MultiPolygon multiPolygon;

    public float alpha;
    public Float zIndex;
    public boolean visible;
    public Pair<Color2, ? extends List<LatLngBounds2>> polygons;

    /**
     * @param feature must be a [MultiPolygon].
     */
    public MultiPolygonAnnotation(
        MapOverlayAttachable marker,
        Style style,
        FillLayer layer,
        GeoJsonSource source,
        MultiPolygon feature
    ) {
        // Each argument is rejected if null. The constructor stores feature without sending it to
        // the source.
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(style, "style");
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(feature, "feature");
        this.style = style;
        this.layer = layer;
        this.source = source;
        this.multiPolygon = feature;
        this.alpha = marker.getAlpha();
        this.zIndex = marker.getZIndex();
        this.visible = marker.getVisible();
        this.polygons = marker.getPolygons();
    }

    public final void updateLayer() {
        layer.setProperties(
            PropertyFactory.fillOpacity(getAlpha()),
            MapboxUtilsKt.toVisibility(this.getVisible())
        );
        // The geometry is resent on every call, so even an alpha change uploads the whole
        // MultiPolygon.
        source.setGeoJson(multiPolygon);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(float p) {
        this.alpha = p;
        this.updateLayer();
    }

    @Override
    public Pair<Color2, List<LatLngBounds2>> getPolygons() {
        // The raw cast turns the stored wildcard pair into the interface's List type without any
        // runtime check.
        return (Pair) this.polygons;
    }

    @Override
    public void setPolygons(Pair<Color2, ? extends List<LatLngBounds2>> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.polygons = value;
        // Only the second element, the bounds list, feeds the geometry. The first element's color
        // stays in the pair alone.
        this.multiPolygon = MapboxUtilsKt.toMultiPolygonFeatureCollection(value.getSecond());
        this.updateLayer();
    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
        this.updateLayer();
    }

    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    @Override
    public void setZIndex(Float p) {
        // updateLayer sets only opacity and visibility, so this records the value and resends the
        // current state.
        this.zIndex = p;
        this.updateLayer();
    }

    public final MultiPolygon getFeature$module_mapbox_release() {
        return this.multiPolygon;
    }

    public final void setFeature$module_mapbox_release(MultiPolygon p) {
        // Replaces the geometry without sending it; the next setter call sends whatever is stored
        // here.
        Intrinsics.checkParameterIsNotNull(p, "<set-?>");
        this.multiPolygon = p;
    }

    public final Style getStyle() {
        return this.style;
    }
}
