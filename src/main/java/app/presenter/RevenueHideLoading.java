package app.presenter;

import driver.ui.PerformanceView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A stateless action shared through INSTANCE. It is deferred from doFinally, so it follows both
 * success and error.
 */
public final class RevenueHideLoading extends DNC.CVA_2 implements Function1 {

    public static final RevenueHideLoading INSTANCE = new RevenueHideLoading();

    public final void invoke(PerformanceView it) {
        DNC.RPN_2.checkParameterIsNotNull(it, "it");
        it.hideLoading();
    }

    @Override
    public Object invoke(Object o) {
        invoke((PerformanceView) o);
        return Unit.INSTANCE;
    }

    public RevenueHideLoading() {
        super(1);
    }
}
