/*
 * Copies an Android Location fix into a DriverLocation with coordinates, fix time, accuracy,
 * speed, bearing, altitude and a mock-provider flag.
 */
package app.util;

import android.location.Location;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.DriverLocation;

public final class LocationMapper {
    public static final DriverLocation toDriverLocation(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "$this$toDriverLocation");
        // isFromMockProvider exists only from API 18, so older releases pass null rather than
        // false.
        Boolean valueOf = Build.VERSION.SDK_INT >= 18 ? Boolean.valueOf(location.isFromMockProvider()) : null;
        return new DriverLocation(new taxi.tap30.driver.core.entity.Location(location.getLatitude(), location.getLongitude()), location.getTime(), location.getAccuracy(), location.getSpeed(), location.getBearing(), location.getAltitude(), valueOf);
    }
}
