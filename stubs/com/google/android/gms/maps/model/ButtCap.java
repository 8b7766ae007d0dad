// Stand-in for Google Maps' ButtCap (Play services can't run here; see LatLng).
package com.google.android.gms.maps.model;

public final class ButtCap extends Cap {
}
