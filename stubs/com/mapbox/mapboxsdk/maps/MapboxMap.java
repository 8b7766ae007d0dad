// Stand-in for the Mapbox Maps SDK's MapboxMap (the SDK can't load here). Nothing is drawn: the
// map keeps its camera, zoom limits, style and listeners. Moves and animations end at once at the
// clamped target and report start, move, finish and idle in that order; hit tests look at the
// point features behind the named visible layers.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MapboxMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent();
    private final Projection projection = new Projection(this);
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[4]);
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private LatLngBounds targetBounds;
    private Style style;
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> longClickListeners = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> moveStartedListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    /**
     * These listeners are never notified here: moves end at once and are never canceled, and no
     * callback's onCancel is ever called, unlike the SDK, where a new move can cancel a running
     * animation.
     */
    private final List<OnCameraMoveCanceledListener> moveCanceledListeners = new ArrayList<>();

    MapboxMap(MapView view) {
        this.view = view;
    }

    int getWidth() {
        return view.getWidth();
    }

    int getHeight() {
        return view.getHeight();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * The style counts as loaded at once and the callback runs before setStyle returns, whereas
     * the SDK loads the style in the background and calls back later.
     */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = new Style(builder.getUri());
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    public final void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public final void moveCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update.getCameraPosition(this), callback);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update.getCameraPosition(this), callback);
    }

    /**
     * The duration is ignored, so the camera jumps straight to its end with no in-between
     * positions reported, unlike the SDK's timed animation.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        apply(update.getCameraPosition(this), callback);
    }

    public void scrollBy(float x, float y) {
        PointF center = projection.toScreenLocation(camera.target);
        LatLng target = projection.fromScreenLocation(new PointF(center.x - x, center.y - y));
        apply(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing, camera.padding), null);
    }

    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double[] pad = {padding[0], padding[1], padding[2], padding[3]};
        double width = getWidth() - pad[0] - pad[2];
        double height = getHeight() - pad[1] - pad[3];
        double west = Projection.worldX(bounds.getLonWest(), 0);
        double east = Projection.worldX(bounds.getLonEast(), 0);
        if (east < west) {
            east += Projection.TILE_SIZE;
        }
        double north = Projection.worldY(bounds.getLatNorth(), 0);
        double south = Projection.worldY(bounds.getLatSouth(), 0);
        double zoom = camera.zoom;
        if (width > 0 && height > 0) {
            zoom = Math.log(Math.min(width / (east - west), height / (south - north))) / Math.log(2);
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        LatLng center = Projection.fromWorld((west + east) / 2, (north + south) / 2, 0);
        return new CameraPosition(center, zoom, camera.tilt, camera.bearing, pad);
    }

    public List<Feature> queryRenderedFeatures(RectF rect, String... layerIds) {
        List<Feature> hits = new ArrayList<>();
        if (style == null) {
            return hits;
        }
        List<String> ids = Arrays.asList(layerIds);
        for (Layer layer : style.getLayers()) {
            PropertyValue<String> visibility = layer.getVisibility();
            if ((!ids.isEmpty() && !ids.contains(layer.getId()))
                    || (visibility != null && Property.NONE.equals(visibility.value))) {
                continue;
            }
            Source source = style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                if (feature.geometry() instanceof Point) {
                    Point point = (Point) feature.geometry();
                    PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    if (rect.contains(screen.x, screen.y)) {
                        hits.add(feature);
                    }
                }
            }
        }
        return hits;
    }

    private void apply(CameraPosition target, CancelableCallback callback) {
        LatLng latLng = target.target;
        if (targetBounds != null) {
            latLng = new LatLng(
                    Math.max(targetBounds.getLatSouth(), Math.min(targetBounds.getLatNorth(), latLng.getLatitude())),
                    Math.max(targetBounds.getLonWest(), Math.min(targetBounds.getLonEast(), latLng.getLongitude())));
        }
        double zoom = Math.max(minZoom, Math.min(maxZoom, target.zoom));
        camera = new CameraPosition(latLng, zoom, target.tilt, target.bearing, target.padding);
        for (OnCameraMoveStartedListener listener : new ArrayList<>(moveStartedListeners)) {
            listener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
        for (OnCameraMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onCameraMove();
        }
        if (callback != null) {
            callback.onFinish();
        }
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }

    void onTap(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    void onLongPress(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapLongClickListener listener : new ArrayList<>(longClickListeners)) {
            if (listener.onMapLongClick(latLng)) {
                return;
            }
        }
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void addOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) {
        moveCanceledListeners.add(listener);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
