// Stand-in for Google Maps' Gap (Play services can't run here; see LatLng).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
