/*
 * Stateless view action that calls showLoading on ScoreAndPagerView. LoyaltyPresenter defers
 * INSTANCE from doOnSubscribe, and LoyaltyHideLoading undoes it when the chain ends.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.ScoreAndPagerView;

public final class LoyaltyShowLoading extends Lambda implements Function1 {
    public static final LoyaltyShowLoading INSTANCE = new LoyaltyShowLoading();

    public LoyaltyShowLoading() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ScoreAndPagerView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ScoreAndPagerView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showLoading();
    }
}
