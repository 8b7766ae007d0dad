/*
 * A stateless view action: it casts its argument to RideHistoryNavView, throws if it is null, and
 * calls hideLoading.
 */
package app.presenter;

import driver.ui.RideHistoryNavView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketHideLoadingAction extends Lambda implements Function1 {

    /**
     * The action holds no data, so one shared instance is reused by every caller.
     */
    public static final TicketHideLoadingAction INSTANCE = new TicketHideLoadingAction();

    public final void invoke(RideHistoryNavView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.hideLoading();
    }

    @Override
    public Object invoke(Object o) {
        invoke((RideHistoryNavView) o);
        return Unit.INSTANCE;
    }

    public TicketHideLoadingAction() {
        super(1);
    }
}
