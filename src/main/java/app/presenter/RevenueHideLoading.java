/*
 * A stateless view action that calls hideLoading on the PerformanceView it is invoked with,
 * throwing if that view is null.
 */
package app.presenter;

import driver.ui.PerformanceView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RevenueHideLoading extends Lambda implements Function1 {

    /**
     * The action has no fields, so one shared instance is used everywhere.
     */
    public static final RevenueHideLoading INSTANCE = new RevenueHideLoading();

    public final void invoke(PerformanceView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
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
