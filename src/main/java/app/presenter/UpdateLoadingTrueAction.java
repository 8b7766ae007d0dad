/*
 * A stateless function that sets the settlement view's loading status to true; its shared INSTANCE
 * is deferred from doOnSubscribe of the banking info update, before any result arrives.
 */
package app.presenter;

import driver.ui.SettlementSuccessView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateLoadingTrueAction extends Lambda implements Function1 {
    public static final UpdateLoadingTrueAction INSTANCE = new UpdateLoadingTrueAction();

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to SettlementSuccessView, which fails for any other type, and
        // returns Unit.
        invoke((SettlementSuccessView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettlementSuccessView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.updateLoadingStatus(true);
    }

    public UpdateLoadingTrueAction() {
        super(1);
    }

}
