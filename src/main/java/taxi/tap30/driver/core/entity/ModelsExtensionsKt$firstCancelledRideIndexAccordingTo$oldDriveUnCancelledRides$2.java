/*
 * Maps a ride to its numeric id, and the generic invoke wraps it in a new RideId. This builds the
 * old drive's non-canceled id list that firstCancelledRideIndexAccordingTo walks in order,
 * counting positions until a match.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$2 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$2 INSTANCE = new ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$2();

    public ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$2() {
        super(1);
    }

    public final int invoke(Ride it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getId().getId();
    }

    @Override
    public Object invoke(Object o) {
        return new RideId(invoke((Ride) o));
    }
}
