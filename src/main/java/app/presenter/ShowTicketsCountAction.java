/*
 * View action carrying an active-ticket count that shows the count on a SosView only when it is
 * positive.
 */
package app.presenter;

import driver.ui.SosView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowTicketsCountAction extends Lambda implements Function1 {
    public final Integer ticketsCount;

    public Object invoke(Object o) {
        invoke((SosView) o);
        return Unit.INSTANCE;
    }

    public void invoke(SosView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Compares after unboxing: a count of 3 calls showTicketsCount(3), while 0 or a negative
        // value makes no call, so the view keeps what it already showed.
        if (Intrinsics.compare(this.ticketsCount, 0) > 0) {
            Integer count = this.ticketsCount;
            Intrinsics.checkExpressionValueIsNotNull(count, "ticketsCount");
            it.showTicketsCount(count);
        }

    }

    public ShowTicketsCountAction(final Integer ticketsCount) {
        super(1);
        this.ticketsCount = ticketsCount;
    }
}
