// Stand-in for the Mapbox Maps SDK's CameraUpdateFactory (the SDK can't load here): each update
// changes its part of the map's current camera and keeps the rest.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Offers only newLatLng, newLatLngZoom and paddingTo; the SDK's factory also has
 * newCameraPosition, newLatLngBounds, zoomTo, zoomBy, bearingTo and tiltTo.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing, current.padding);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing, current.padding);
            }
        };
    }

    public static CameraUpdate paddingTo(final double left, final double top, final double right, final double bottom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(current.target, current.zoom, current.tilt, current.bearing,
                        new double[]{left, top, right, bottom});
            }
        };
    }
}
