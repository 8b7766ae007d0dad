/*
 * Stateless view action that calls showError on ScoreAndPagerView. LoyaltyPresenter defers
 * INSTANCE when the zipped status and levels fetch fails, and LoyaltyLevelsShown clears the error
 * with hideError.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.ScoreAndPagerView;

public final class LoyaltyShowError extends Lambda implements Function1 {
    public static final LoyaltyShowError INSTANCE = new LoyaltyShowError();

    public LoyaltyShowError() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ScoreAndPagerView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ScoreAndPagerView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.showError();
    }
}
