/*
 * Predicate that keeps rides whose status is anything but CANCELED.
 * firstCancelledRideIndexAccordingTo applies it to the old drive's rides, so the index it returns
 * counts only these rides. The generic invoke casts its argument to Ride and boxes the result.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$1 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$1 INSTANCE = new ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$1();

    public ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$1() {
        super(1);
    }

    public final boolean invoke(Ride it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getStatus() != RideStatus.CANCELED;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Ride) o);
    }
}
