// Stand-in for Google Maps' OnMapReadyCallback (Play services can't run here; see model/LatLng).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
