/*
 * Singleton function object that turns the main driver view's loyalty loading indicator off by
 * calling showLoyaltyLoading(false). The untyped invoke casts its argument to DriverMainView, runs
 * the typed invoke and returns Unit, so the instance can be handed to defer; super(1) declares an
 * arity of one.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import driver.ui.DriverMainView;

public final class HideLoyaltyLoadingAction extends Lambda implements Function1 {
    public static final HideLoyaltyLoadingAction INSTANCE = new HideLoyaltyLoadingAction();

    @Override
    public Object invoke(Object o) {
        invoke((DriverMainView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull DriverMainView receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "it");
        receiver.showLoyaltyLoading(false);
    }

    public HideLoyaltyLoadingAction() {
        super(1);
    }
}
