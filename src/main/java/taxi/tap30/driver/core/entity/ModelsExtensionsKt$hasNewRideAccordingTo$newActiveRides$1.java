/*
 * Predicate for an active ride: it is true unless the status is CANCELED or FINISHED.
 * hasNewRideAccordingTo applies it to the new drive's rides before collecting their ids. The
 * generic invoke casts its argument to Ride, and a null ride fails the parameter check.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$1 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$1 INSTANCE = new ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$1();

    public ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$1() {
        super(1);
    }

    public final boolean invoke(Ride it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (it.getStatus() == RideStatus.CANCELED || it.getStatus() == RideStatus.FINISHED) ? false : true;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Ride) o);
    }
}
