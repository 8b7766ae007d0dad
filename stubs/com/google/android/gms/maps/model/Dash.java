// Stand-in for Google Maps' Dash (Play services can't run here; see LatLng).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
