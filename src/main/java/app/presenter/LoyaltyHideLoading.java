/*
 * Stateless view action that hides the loading indicator on ScoreAndPagerView. LoyaltyPresenter
 * defers INSTANCE from doFinally, so it follows success, error and disposal alike.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.ScoreAndPagerView;

public final class LoyaltyHideLoading extends Lambda implements Function1 {
    public static final LoyaltyHideLoading INSTANCE = new LoyaltyHideLoading();

    public LoyaltyHideLoading() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ScoreAndPagerView) o);
        return Unit.INSTANCE;
    }

    /**
     * A null argument fails the check before hideLoading runs.
     */
    public final void invoke(ScoreAndPagerView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideLoading();
    }
}
