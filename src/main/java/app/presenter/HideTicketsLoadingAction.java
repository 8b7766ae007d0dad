/*
 * Reusable action that calls hideLoading on a TicketListView; TicketsPresenter defers its INSTANCE
 * whenever a ticket page request ends, fails or is disposed.
 */
package app.presenter;

import driver.ui.TicketListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideTicketsLoadingAction extends Lambda implements Function1 {
    public static final HideTicketsLoadingAction INSTANCE = new HideTicketsLoadingAction();

    /**
     * Untyped entry point: it casts to TicketListView, so any other argument type throws
     * ClassCastException.
     */
    public Object invoke(Object o) {
        invoke((TicketListView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(TicketListView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideLoading();
    }

    public HideTicketsLoadingAction() {
        super(1);
    }
}
