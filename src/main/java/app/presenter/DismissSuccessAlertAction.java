/*
 * A one-argument function over a SettlementSuccessView that tells the view to dismiss its success
 * alert, passing the settlement info state of the RevenueData captured when the action was built.
 */
package app.presenter;

import driver.ui.SettlementSuccessView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.core.entity.RevenueData;

public final class DismissSuccessAlertAction extends Lambda implements Function1 {
    public final RevenueData revenueData;

    @Override
    public Object invoke(Object o) {
        // Bridge for untyped Function1 callers: an argument that is not a SettlementSuccessView
        // fails the cast, and the result is always Unit.
        invoke((SettlementSuccessView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettlementSuccessView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.dismissSuccessAlert(revenueData.getSettlementInfoState());
    }

    public DismissSuccessAlertAction(RevenueData revenueData) {
        super(1);
        this.revenueData = revenueData;
    }

}
