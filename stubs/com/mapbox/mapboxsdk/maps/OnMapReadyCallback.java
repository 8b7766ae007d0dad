// Stand-in for the Mapbox Maps SDK's OnMapReadyCallback (the SDK can't load here).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
