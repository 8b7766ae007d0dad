/*
 * A stateless view action: invoke casts its argument to BackNavigationView, throws if it is null,
 * and calls navigateBack.
 */
package app.presenter;

import driver.ui.BackNavigationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateBackAction extends Lambda implements Function1 {
    /**
     * A single shared instance serves every caller, because the action carries no data.
     */
    public static final NavigateBackAction INSTANCE = new NavigateBackAction();

    @Override
    public Object invoke(Object target) {
        this.invoke((BackNavigationView) target);
        return Unit.INSTANCE;
    }

    public final void invoke(BackNavigationView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.navigateBack();
    }

    public NavigateBackAction() {
        super(1);
    }
}
