/*
 * Maps a ride to its numeric id, and the generic invoke wraps that number in a new RideId. The new
 * drive's canceled-ride list in firstCancelledRideIndexAccordingTo therefore holds RideId values
 * that contains compares against the old drive's ids.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$2 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$2 INSTANCE = new ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$2();

    public ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$2() {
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
