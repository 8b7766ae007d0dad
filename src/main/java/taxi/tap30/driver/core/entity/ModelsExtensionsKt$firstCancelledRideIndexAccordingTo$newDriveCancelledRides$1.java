/*
 * Predicate that keeps only rides whose status is CANCELED; firstCancelledRideIndexAccordingTo
 * filters the new drive's rides with it before mapping them to ids. The generic invoke casts its
 * argument to Ride and returns the boolean boxed, and a null ride fails the parameter check.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$1 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$1 INSTANCE = new ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$1();

    public ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$1() {
        super(1);
    }

    public final boolean invoke(Ride it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getStatus() == RideStatus.CANCELED;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Ride) o);
    }
}
