/*
 * Wraps showLoading on a RideHistoryNavView as a one-argument Kotlin function object.
 */
package app.presenter;

import driver.ui.RideHistoryNavView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless action shared through INSTANCE. TicketPresenter defers it when the ticket send
 * subscribes.
 */
public final class TicketShowLoadingAction extends Lambda implements Function1 {

    public static final TicketShowLoadingAction INSTANCE = new TicketShowLoadingAction();

    public final void invoke(RideHistoryNavView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.showLoading();
    }

    @Override
    public Object invoke(Object o) {
        invoke((RideHistoryNavView) o);
        return Unit.INSTANCE;
    }

    public TicketShowLoadingAction() {
        // Arity 1 tells Lambda that this function takes one argument.
        super(1);
    }
}
