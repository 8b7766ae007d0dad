// Stand-in for Google Maps' Marker (Play services can't run here; see LatLng): nothing is drawn,
// the marker keeps what it is set to until it is removed from its map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Object> map;
    private final MarkerOptions state;

    public Marker(MarkerOptions options, Collection<Object> map) {
        this.state = options;
        this.map = map;
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }

    public void setIcon(BitmapDescriptor icon) {
        state.icon = icon;
    }

    public void setAnchor(float u, float v) {
        state.anchor(u, v);
    }

    public void setRotation(float rotation) {
        state.rotation = rotation;
    }

    public void setAlpha(float alpha) {
        state.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        state.visible = visible;
    }

    public void setZIndex(float zIndex) {
        state.zIndex = zIndex;
    }
}
