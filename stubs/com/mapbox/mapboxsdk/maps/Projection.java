// Stand-in for the Mapbox Maps SDK's Projection (the SDK can't load here): Web Mercator with
// 512-pixel tiles, centred on the camera target within the padded map view; tilt and bearing are
// not drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {
    static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112878;
    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180) / 360 * worldSize(zoom);
    }

    static double worldY(double latitude, double zoom) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI)) * worldSize(zoom);
    }

    static LatLng fromWorld(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / size) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }

    private PointF center(CameraPosition camera) {
        double[] p = camera.padding;
        float x = (float) (p[0] + (map.getWidth() - p[0] - p[2]) / 2);
        float y = (float) (p[1] + (map.getHeight() - p[1] - p[3]) / 2);
        return new PointF(x, y);
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        PointF center = center(camera);
        double dx = worldX(location.getLongitude(), camera.zoom) - worldX(camera.target.getLongitude(), camera.zoom);
        double dy = worldY(location.getLatitude(), camera.zoom) - worldY(camera.target.getLatitude(), camera.zoom);
        return new PointF((float) (center.x + dx), (float) (center.y + dy));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        PointF center = center(camera);
        double x = worldX(camera.target.getLongitude(), camera.zoom) + point.x - center.x;
        double y = worldY(camera.target.getLatitude(), camera.zoom) + point.y - center.y;
        return fromWorld(x, y, camera.zoom);
    }

    public VisibleRegion getVisibleRegion() {
        float w = map.getWidth();
        float h = map.getHeight();
        LatLng topLeft = fromScreenLocation(new PointF(0, 0));
        LatLng topRight = fromScreenLocation(new PointF(w, 0));
        LatLng bottomLeft = fromScreenLocation(new PointF(0, h));
        LatLng bottomRight = fromScreenLocation(new PointF(w, h));
        LatLngBounds bounds = LatLngBounds.from(topLeft.getLatitude(), topRight.getLongitude(),
                bottomLeft.getLatitude(), topLeft.getLongitude());
        return new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight, bounds);
    }
}
