// Stand-in for Google Maps' Projection (Play services can't run here; see model/LatLng): Web
// Mercator with 256-pixel tiles, centred on the camera target within the padded map view; tilt
// and bearing are not drawn.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_SIZE = 256;
    private static final double MAX_LATITUDE = 85.05112878;
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180) / 360 * TILE_SIZE * Math.pow(2, zoom);
    }

    static double worldY(double latitude, double zoom) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI)) * TILE_SIZE * Math.pow(2, zoom);
    }

    static LatLng fromWorld(double x, double y, double zoom) {
        double size = TILE_SIZE * Math.pow(2, zoom);
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / size) * 2 * Math.PI)) - Math.PI / 2),
                x / size * 360 - 180);
    }

    double centerX() {
        int[] p = map.padding;
        return p[0] + (map.getWidth() - p[0] - p[2]) / 2.0;
    }

    double centerY() {
        int[] p = map.padding;
        return p[1] + (map.getHeight() - p[1] - p[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double dx = worldX(location.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom);
        double dy = worldY(location.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom);
        return new Point((int) Math.round(centerX() + dx), (int) Math.round(centerY() + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double x = worldX(camera.target.longitude, camera.zoom) + point.x - centerX();
        double y = worldY(camera.target.latitude, camera.zoom) + point.y - centerY();
        return fromWorld(x, y, camera.zoom);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.getWidth();
        int h = map.getHeight();
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(w, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, h));
        LatLng nearRight = fromScreenLocation(new Point(w, h));
        // Unlike Google Maps, where latLngBounds is the smallest box holding the whole visible
        // region, this stub builds the bounds from the bottom-left and top-right screen corners
        // only. The two agree only while tilt and bearing are zero.
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
