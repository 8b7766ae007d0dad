/*
 * A stateless function that hides the loading indicator on a DetailView; its shared INSTANCE is
 * deferred from doFinally once a drive history request ends.
 */
package app.presenter;

import driver.ui.DetailView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DriveHistoryDetailPresenter$HideLoadingAction extends Lambda implements Function1 {
    public static final DriveHistoryDetailPresenter$HideLoadingAction INSTANCE = new DriveHistoryDetailPresenter$HideLoadingAction();

    public DriveHistoryDetailPresenter$HideLoadingAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to DetailView, which fails for any other type, and returns
        // Unit as Function1 requires.
        invoke((DetailView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(DetailView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideLoading();
    }

}
