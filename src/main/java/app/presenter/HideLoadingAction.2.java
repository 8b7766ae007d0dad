package app.presenter;

import driver.ui.RideHistoryNavView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless action shared through INSTANCE. It is deferred from doFinally, so it follows
 * success, error and dispose.
 */
public final class HideLoadingAction extends Lambda implements Function1 {

    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    public final void invoke(RideHistoryNavView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.hideLoading();
    }

    @Override
    public Object invoke(Object o) {
        invoke((RideHistoryNavView) o);
        return Unit.INSTANCE;
    }

    public HideLoadingAction() {
        super(1);
    }
}
