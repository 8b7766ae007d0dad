/*
 * Singleton function object that sends the main driver view to the loyalty screen. The untyped
 * invoke casts its argument to DriverMainView, runs the typed invoke and returns Unit; it is
 * deferred when the loaded loyalty status shows the driver has joined.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import driver.ui.DriverMainView;

public final class NavigateToLoyaltyAction extends Lambda implements Function1 {
    public static final NavigateToLoyaltyAction INSTANCE = new NavigateToLoyaltyAction();

    @Override
    public Object invoke(Object o) {
        invoke((DriverMainView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull DriverMainView receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "it");
        receiver.navigateToLoyalty();
    }

    public NavigateToLoyaltyAction() {
        super(1);
    }
}
