// Stand-in for Google Maps' CameraUpdateFactory (Play services can't run here; see
// model/LatLng): each update changes its part of the map's current camera and keeps the rest.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(latLng, c.zoom, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(latLng, zoom, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                Projection projection = map.getProjection();
                LatLng target = projection.fromScreenLocation(new Point(
                        (int) Math.round(projection.centerX() + xPixel), (int) Math.round(projection.centerY() + yPixel)));
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.getCameraPosition();
                double west = Projection.worldX(bounds.southwest.longitude, 0);
                double east = Projection.worldX(bounds.northeast.longitude, 0);
                if (east < west) {
                    east += Projection.TILE_SIZE;
                }
                double north = Projection.worldY(bounds.northeast.latitude, 0);
                double south = Projection.worldY(bounds.southwest.latitude, 0);
                double width = map.getWidth() - map.padding[0] - map.padding[2] - 2 * padding;
                double height = map.getHeight() - map.padding[1] - map.padding[3] - 2 * padding;
                float zoom = c.zoom;
                // Google Maps throws IllegalStateException for a bounds update on a map that has
                // not been laid out yet; here a map with no room left after padding simply keeps
                // its current zoom.
                if (width > 0 && height > 0) {
                    zoom = (float) (Math.log(Math.min(width / (east - west), height / (south - north))) / Math.log(2));
                }
                LatLng center = Projection.fromWorld((west + east) / 2, (north + south) / 2, 0);
                // Tilt and bearing carry over from the current camera here, whereas Google Maps
                // gives a bounds update a tilt and bearing of 0.
                return new CameraPosition(center, zoom, c.tilt, c.bearing);
            }
        });
    }
}
