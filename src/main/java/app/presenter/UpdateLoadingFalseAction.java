/*
 * A stateless function that sets the settlement view's loading status to false; its shared
 * INSTANCE is deferred from doFinally of the banking info update, so success, error and disposal
 * all reach it.
 */
package app.presenter;

import driver.ui.SettlementSuccessView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateLoadingFalseAction extends Lambda implements Function1 {
    public static final UpdateLoadingFalseAction INSTANCE = new UpdateLoadingFalseAction();

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to SettlementSuccessView, which fails for any other type, and
        // returns Unit.
        invoke((SettlementSuccessView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettlementSuccessView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.updateLoadingStatus(false);
    }

    public UpdateLoadingFalseAction() {
        super(1);
    }

}
