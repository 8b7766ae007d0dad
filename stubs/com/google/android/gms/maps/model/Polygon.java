// Stand-in for Google Maps' Polygon (Play services can't run here; see LatLng): nothing is drawn,
// the polygon keeps what it is set to until it is removed from its map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Polygon {
    private final Collection<Object> map;
    private final PolygonOptions state;

    public Polygon(PolygonOptions options, Collection<Object> map) {
        this.state = options;
        this.map = map;
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }

    public void setFillColor(int color) {
        state.fillColor = color;
    }

    public void setStrokeColor(int color) {
        state.strokeColor = color;
    }

    public void setStrokeWidth(float width) {
        state.strokeWidth = width;
    }

    public void setGeodesic(boolean geodesic) {
        state.geodesic = geodesic;
    }

    public void setVisible(boolean visible) {
        state.visible = visible;
    }

    public void setZIndex(float zIndex) {
        state.zIndex = zIndex;
    }
}
