/*
 * A stateless view action that casts its argument to RideHistoryNavView, rejects null, and calls
 * navigateToRideHistory, returning Unit.
 */
package app.presenter;

import driver.ui.RideHistoryNavView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateRideHistoryAction extends Lambda implements Function1 {

    /**
     * The action holds no state, so this one instance is reused by every caller.
     */
    public static final NavigateRideHistoryAction INSTANCE = new NavigateRideHistoryAction();

    public final void invoke(RideHistoryNavView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.navigateToRideHistory();
    }

    @Override
    public Object invoke(Object o) {
        invoke((RideHistoryNavView) o);
        return Unit.INSTANCE;
    }

    public NavigateRideHistoryAction() {
        super(1);
    }
}
