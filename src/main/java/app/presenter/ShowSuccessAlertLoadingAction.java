/*
 * A stateless function that turns on the success alert's loading state; its shared INSTANCE is
 * deferred when the revenue data request is subscribed.
 */
package app.presenter;

import driver.ui.SettlementSuccessView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowSuccessAlertLoadingAction extends Lambda implements Function1 {
    public static final ShowSuccessAlertLoadingAction INSTANCE = new ShowSuccessAlertLoadingAction();

    @Override
    public Object invoke(Object o) {
        invoke((SettlementSuccessView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettlementSuccessView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showSuccessAlertLoading();
    }

    /**
     * Passes arity 1 to Lambda, matching the single view parameter of invoke.
     */
    public ShowSuccessAlertLoadingAction() {
        super(1);
    }

}
