/*
 * A stateless view action that calls showLoading on the PerformanceView it receives, throwing if
 * that view is null.
 */
package app.presenter;

import driver.ui.PerformanceView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RevenueShowLoading extends Lambda implements Function1 {

    /**
     * The action has no fields, so this one instance is shared by every call.
     */
    public static final RevenueShowLoading INSTANCE = new RevenueShowLoading();

    public final void invoke(PerformanceView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showLoading();
    }

    @Override
    public Object invoke(Object o) {
        invoke((PerformanceView) o);
        return Unit.INSTANCE;
    }

    public RevenueShowLoading() {
        super(1);
    }
}
