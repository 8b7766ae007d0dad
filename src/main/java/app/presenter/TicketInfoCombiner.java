/*
 * Zip function for TicketDetailPresenter that pairs the ticket detail with the optional ride
 * history, ticket first. TicketInfoShown reads the two values back in that order.
 */
package app.presenter;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.Optional;
import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.TicketDetail;

public final class TicketInfoCombiner<T1, T2, R> implements BiFunction<TicketDetail, Optional<RideHistory>, Pair<? extends TicketDetail, ? extends Optional<? extends RideHistory>>> {
    public static final TicketInfoCombiner INSTANCE = new TicketInfoCombiner();

    public TicketInfoCombiner() {
    }

    @Override
    public final Pair<TicketDetail, Optional<RideHistory>> apply(TicketDetail ticket, Optional<RideHistory> driverRide) {
        Intrinsics.checkParameterIsNotNull(ticket, "ticket");
        Intrinsics.checkParameterIsNotNull(driverRide, "driverRide");
        return new Pair<>(ticket, driverRide);
    }
}
