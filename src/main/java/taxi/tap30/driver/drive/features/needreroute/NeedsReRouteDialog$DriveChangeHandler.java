/*
 * A single shared callback that NeedsReRouteDialog passes to subscribe with its view model. The
 * typed invoke only rejects a null Drive and otherwise does nothing, and the untyped invoke casts
 * its argument to Drive and returns Unit.
 */
package taxi.tap30.driver.drive.features.needreroute;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.core.entity.Drive;

public final class NeedsReRouteDialog$DriveChangeHandler extends Lambda implements Function1 {
    public static final NeedsReRouteDialog$DriveChangeHandler INSTANCE;

    public final Object invoke(Object obj) {
        invoke((Drive) obj);
        return Unit.INSTANCE;
    }

    static {
        NeedsReRouteDialog$DriveChangeHandler needsReRouteDialog$DriveChangeHandler = new NeedsReRouteDialog$DriveChangeHandler();
        INSTANCE = needsReRouteDialog$DriveChangeHandler;
    }

    public NeedsReRouteDialog$DriveChangeHandler() {
        super(1);
    }

    public final void invoke(Drive it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
