/*
 * View action built from one zipped result: it splits the Pair and sends the ticket detail and
 * then the ride history to TicketDetailView, one setter each.
 */
package app.presenter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import taxi.tap30.driver.core.entity.Optional;
import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.TicketDetail;
import driver.ui.TicketDetailView;

public final class TicketInfoShown extends Lambda implements Function1 {
    public final Pair<? extends TicketDetail, ? extends Optional<? extends RideHistory>> ticketInfo;

    @Override
    public Object invoke(Object o) {
        invoke((TicketDetailView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(TicketDetailView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        TicketDetail ticketDetail = ticketInfo.getFirst();
        // The ride history comes from the Optional's getValue(). When the presenter had no ride
        // id, the Optional is empty, and whatever getValue() returns for it is passed to
        // setRideHistoryInfo unchanged.
        RideHistory rideHistoryInfo = ticketInfo.getSecond().getValue();
        it.setTicketInfo(ticketDetail);
        it.setRideHistoryInfo(rideHistoryInfo);
    }

    public TicketInfoShown(Pair<? extends TicketDetail, ? extends Optional<? extends RideHistory>> ticketInfo) {
        super(1);
        this.ticketInfo = ticketInfo;
    }
}
