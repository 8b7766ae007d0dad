/*
 * Maps a ride to its numeric id, and the generic invoke wraps it in a new RideId. This produces
 * the old drive's active id list that hasNewRideAccordingTo searches with contains.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$hasNewRideAccordingTo$oldActiveRides$2 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$hasNewRideAccordingTo$oldActiveRides$2 INSTANCE = new ModelsExtensionsKt$hasNewRideAccordingTo$oldActiveRides$2();

    public ModelsExtensionsKt$hasNewRideAccordingTo$oldActiveRides$2() {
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
