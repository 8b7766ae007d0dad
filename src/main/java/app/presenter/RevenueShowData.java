/*
 * A view action holding a Pair: invoke casts its argument to PerformanceView and shows the first
 * element as revenue, then the second as performance info.
 */
package app.presenter;

import driver.ui.PerformanceView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.Performance;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RevenueShowData extends Lambda implements Function1 {

    public final Pair data;

    @Override
    public Object invoke(Object o) {
        invoke((PerformanceView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PerformanceView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // These casts throw ClassCastException unless the Pair holds an Earning first and a
        // Performance second.
        it.showRevenue((Earning) data.getFirst());
        it.showPerformanceInfo((Performance) data.getSecond());
    }

    public RevenueShowData(Pair pair) {
        super(1);
        this.data = pair;
    }
}
