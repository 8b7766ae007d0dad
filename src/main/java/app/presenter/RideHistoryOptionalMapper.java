/*
 * Rx mapping function that wraps each RideHistory in a present Optional. This gives
 * TicketDetailPresenter's ride source the same type as its empty default, used when no ride id is
 * given.
 */
package app.presenter;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.Optional;
import taxi.tap30.driver.core.entity.RideHistory;

public final class RideHistoryOptionalMapper<T, R> implements Function<RideHistory, Optional<RideHistory>> {
    public static final RideHistoryOptionalMapper INSTANCE = new RideHistoryOptionalMapper();

    public RideHistoryOptionalMapper() {
    }

    @Override
    public final Optional.Value<RideHistory> apply(RideHistory it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Optional.Companion.of(it);
    }
}
