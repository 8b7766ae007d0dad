// Stand-in for Google Maps' Circle (Play services can't run here; see LatLng): nothing is drawn,
// the circle keeps what it is set to until it is removed from its map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<Object> map;
    private final CircleOptions state;

    public Circle(CircleOptions options, Collection<Object> map) {
        this.state = options;
        this.map = map;
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }

    public void setRadius(double radius) {
        state.radius = radius;
    }

    public void setFillColor(int color) {
        state.fillColor = color;
    }

    public void setVisible(boolean visible) {
        state.visible = visible;
    }
}
