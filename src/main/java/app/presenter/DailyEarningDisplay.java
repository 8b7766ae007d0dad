/*
 * A view action that holds an Earning given at construction: invoke casts its argument to
 * DailyEarningView, throws if it is null, and calls showDailyEarning with
 * earning.getTodayDetails(), returning Unit.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import driver.ui.DailyEarningView;
import taxi.tap30.driver.core.entity.Earning;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyEarningDisplay extends Lambda implements Function1 {

    public final Earning earning;

    @Override
    public Object invoke(Object o) {
        invoke((DailyEarningView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(DailyEarningView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showDailyEarning(earning.getTodayDetails());
    }

    public DailyEarningDisplay(Earning earning2) {
        super(1);
        this.earning = earning2;
    }
}
