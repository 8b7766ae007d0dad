// Stand-in for Google Maps' SquareCap (Play services can't run here; see LatLng).
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {
}
