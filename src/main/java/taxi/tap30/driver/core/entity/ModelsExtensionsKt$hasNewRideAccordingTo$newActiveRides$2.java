/*
 * Maps a ride to its numeric id, and the generic invoke wraps it in a new RideId.
 * hasNewRideAccordingTo then looks each of these ids up among the old drive's active ids.
 */
package taxi.tap30.driver.core.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$2 extends Lambda implements Function1 {
    public static final ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$2 INSTANCE = new ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$2();

    public ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$2() {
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
