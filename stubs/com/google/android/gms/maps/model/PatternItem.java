// Stand-in for Google Maps' PatternItem, one piece of a stroke pattern in pixels (Play services
// can't run here; see LatLng).
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    protected PatternItem(float length) {
        this.length = length;
    }
}
