/*
 * Keeps a circle's settings in fields, read once from a CircleOptions2 in the constructor, and
 * pushes changes to a Mapbox fill layer and its GeoJSON source. The alpha, fill color and
 * visibility setters each set one layer property directly. The marker and radius setters call
 * updateCircle(true), which rebuilds the ring polygon and sends it to the source. The polygon
 * field holds the geometry last built or assigned; the constructor stores the given polygon
 * without sending it. setZIndex only records its value.
 */
package app.map.annotation;

import kotlin.jvm.internal.Intrinsics;

import overlay.CircleOptions2;

import cartography.LatLng2;

import kotlin.collections.CollectionsKt;

import app.map.MapboxUtilsKt;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a [FillLayer] and its [GeoJsonSource] as [CircleOptions2].
 */
public final class CircleAnnotation implements CircleOptions2 {
    public final Style style;
    public final FillLayer layer;
    public final GeoJsonSource source;
    public Polygon polygon;

    public float alpha;
    public Float zIndex;
    public boolean visible;
    public Integer fillColor;
    public LatLng2 marker;
    public double radius;

    /**
     * Each argument is rejected if null. The options' values are read once here, so later changes
     * to circle do not reach this object.
     */
    public CircleAnnotation(
        CircleOptions2 circle,
        Style style,
        FillLayer layer,
        GeoJsonSource source,
        Polygon features
    ) {
        Intrinsics.checkParameterIsNotNull(circle, "circle");
        Intrinsics.checkParameterIsNotNull(style, "style");
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(features, "features");
        this.style = style;
        this.layer = layer;
        this.source = source;
        this.polygon = features;
        this.alpha = circle.getAlpha();
        this.zIndex = circle.getZIndex();
        this.visible = circle.getVisible();
        this.fillColor = circle.getFillColor();
        this.marker = circle.getMarker();
        this.radius = circle.getRadius();
    }

    /**
     * Fill color and visibility are reapplied on every call, but the geometry is rebuilt only when
     * changedMarkerOrRadius is true. A caller that moved the marker but passes false leaves the
     * old ring on the map.
     */
    public final void updateCircle(boolean changedMarkerOrRadius) {
        MapboxUtilsKt.setupCircleProperties(layer, getFillColor(), getVisible());
        if (changedMarkerOrRadius) {
            // Approximate the circle by a ring of points around the marker.
            Iterable<LatLng2> circleNodes = MapboxUtilsKt.toCirclePolygon(getMarker(), getRadius());
            // collectionSizeOrDefault uses the node count when circleNodes is a Collection and 10
            // otherwise; it only sets the list's starting capacity.
            List<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(circleNodes, 10));
            for (LatLng2 node : circleNodes) {
                points.add(MapboxUtilsKt.toPoint(node));
            }

            // Wrapping points in listOf makes it the polygon's single outer ring, with no holes.
            Polygon polygon = Polygon.fromLngLats(CollectionsKt.listOf(points));
            Intrinsics.checkExpressionValueIsNotNull(polygon, "Polygon.fromLngLats(list…s).map { it.toPoint() }))");
            this.polygon = polygon;
            // The field is set before sending, so getFeatures$module_mapbox_release returns what
            // the source shows.
            source.setGeoJson(this.polygon);
        }
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(float p) {
        this.alpha = p;
        this.layer.setProperties(
                PropertyFactory.fillOpacity(p)
        );
    }

    @Override
    public Integer getFillColor() {
        return this.fillColor;
    }

    @Override
    public void setFillColor(Integer value) {
        // A null color is stored but leaves the layer's current fill color unchanged.
        this.fillColor = value;
        if (value != null) {
            int colorValue = value;
            this.layer.setProperties(
                    PropertyFactory.fillColor(colorValue)
            );
        }

    }

    @Override
    public LatLng2 getMarker() {
        return this.marker;
    }

    @Override
    public void setMarker(LatLng2 value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.marker = value;
        this.updateCircle(true);
    }

    @Override
    public double getRadius() {
        return this.radius;
    }

    @Override
    public void setRadius(double p) {
        this.radius = p;
        this.updateCircle(true);
    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
        // Mapbox visibility takes the strings "visible" and "none", so false hides the layer while
        // it stays in the style.
        this.layer.setProperties(
                PropertyFactory.visibility(
                        z ? "visible" : "none"
                )
        );
    }

    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    @Override
    public void setZIndex(Float p) {
        this.zIndex = p;
    }

    public final Polygon getFeatures$module_mapbox_release() {
        return this.polygon;
    }

    /**
     * Replaces the stored polygon without calling setGeoJson; the next marker or radius change
     * overwrites it.
     */
    public final void setFeatures$module_mapbox_release(Polygon p) {
        Intrinsics.checkParameterIsNotNull(p, "<set-?>");
        this.polygon = p;
    }

    public final Style getStyle() {
        return this.style;
    }
}
