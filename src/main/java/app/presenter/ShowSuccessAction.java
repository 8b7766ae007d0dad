/*
 * A stateless function that calls showSuccess on a SettlementSuccessView; its shared INSTANCE is
 * deferred when a banking info update completes.
 */
package app.presenter;

import driver.ui.SettlementSuccessView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowSuccessAction extends Lambda implements Function1 {
    public static final ShowSuccessAction INSTANCE = new ShowSuccessAction();

    @Override
    public Object invoke(Object o) {
        // Bridge for untyped Function1 callers; the cast fails for any argument that is not a
        // SettlementSuccessView.
        invoke((SettlementSuccessView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettlementSuccessView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showSuccess();
    }

    public ShowSuccessAction() {
        super(1);
    }

}
