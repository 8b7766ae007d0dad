/*
 * Reusable action that turns on SosView loading mode; HelpPresenter defers its INSTANCE when a FAQ
 * request is subscribed.
 */
package app.presenter;

import driver.ui.SosView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function1 {
    /**
     * Holds no state, so a single shared instance serves every request.
     */
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    public Object invoke(Object o) {
        invoke((SosView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SosView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.updateLoadingMode(true);
    }

    public ShowLoadingAction() {
        super(1);
    }
}
