/*
 * Zip function for LoyaltyPresenter that joins the loyalty status and the full level list into one
 * Pair, status first, so loyaltyLevelMapper receives both results as a single value.
 */
package app.presenter;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyStatus;

public final class LoyaltyInfoCombiner<T1, T2, R> implements BiFunction<LoyaltyStatus, LoyaltyAllLevels, Pair<? extends LoyaltyStatus, ? extends LoyaltyAllLevels>> {
    public static final LoyaltyInfoCombiner INSTANCE = new LoyaltyInfoCombiner();

    public LoyaltyInfoCombiner() {
    }

    @Override
    public final Pair<LoyaltyStatus, LoyaltyAllLevels> apply(LoyaltyStatus ticket, LoyaltyAllLevels driverRide) {
        Intrinsics.checkParameterIsNotNull(ticket, "ticket");
        Intrinsics.checkParameterIsNotNull(driverRide, "driverRide");
        return new Pair<>(ticket, driverRide);
    }
}
