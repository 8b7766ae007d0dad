// Stand-in for Google Maps' Cap, the shape at a polyline's end (Play services can't run here; see
// LatLng).
package com.google.android.gms.maps.model;

public class Cap {
    protected Cap() {
    }
}
