/*
 * Converts between Android Location, the core entity Location and LatLng2, carrying only latitude
 * and longitude across.
 */
package app.util;

import android.location.Location;

import cartography.LatLng2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationConverters {
    public static final Location toGoogleLocation(taxi.tap30.driver.core.entity.Location tap30Location) {
        Intrinsics.checkParameterIsNotNull(tap30Location, "$this$toGoogleLocation");
        // The result gets no time, accuracy, speed or bearing, so code reading those fields sees
        // Location's defaults.
        Location location = new Location("");
        location.setLatitude(tap30Location.getLatitude());
        location.setLongitude(tap30Location.getLongitude());
        return location;
    }

    /**
     * Builds LatLng2 with latitude first and longitude second.
     */
    public static final LatLng2 toLatLng(taxi.tap30.driver.core.entity.Location tap30Location) {
        Intrinsics.checkParameterIsNotNull(tap30Location, "$this$toLatLng");
        return new LatLng2(tap30Location.getLatitude(), tap30Location.getLongitude());
    }

    /**
     * Drops every field but the two coordinates; LocationMapper.toDriverLocation keeps the others.
     */
    public static final taxi.tap30.driver.core.entity.Location toTap30Location(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "$this$toTap30Location");
        return new taxi.tap30.driver.core.entity.Location(location.getLatitude(), location.getLongitude());
    }
}
