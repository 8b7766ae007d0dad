// Stand-in for Google Maps' Polyline (Play services can't run here; see LatLng): nothing is drawn,
// the line keeps its points until it is removed from its map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Polyline {
    private final Collection<Object> map;
    private final PolylineOptions state;

    public Polyline(PolylineOptions options, Collection<Object> map) {
        this.state = options;
        this.map = map;
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }
}
