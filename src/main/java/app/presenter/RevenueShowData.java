package app.presenter;

import driver.ui.PerformanceView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.Performance;

/**
 * Holds an untyped pair: first must be an Earning and second a Performance, or invoke throws
 * ClassCastException.
 */
public final class RevenueShowData extends DNC.CVA_2 implements Function1 {

    public final QFW.IZX_2 data;

    @Override
    public Object invoke(Object o) {
        invoke((PerformanceView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PerformanceView it) {
        DNC.RPN_2.checkParameterIsNotNull(it, "it");
        // Revenue is shown before the performance info.
        it.showRevenue((Earning) data.getFirst());
        it.showPerformanceInfo((Performance) data.getSecond());
    }

    public RevenueShowData(QFW.IZX_2 pair) {
        super(1);
        this.data = pair;
    }
}
