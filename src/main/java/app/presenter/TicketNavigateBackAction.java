/*
 * A shared one-argument function that makes the given RideHistoryNavView navigate back and returns
 * Unit, so Kotlin code can use it as a (RideHistoryNavView) -> Unit.
 */
package app.presenter;

import driver.ui.RideHistoryNavView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketNavigateBackAction extends Lambda implements Function1 {

    public static final TicketNavigateBackAction INSTANCE = new TicketNavigateBackAction();

    @Override
    public Object invoke(Object o) {
        invoke((RideHistoryNavView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(RideHistoryNavView view) {
        // A null view throws here, before any navigation.
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.navigateBack();
    }

    public TicketNavigateBackAction() {
        super(1);
    }
}
