// Stand-in for Google Maps' RoundCap (Play services can't run here; see LatLng).
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
