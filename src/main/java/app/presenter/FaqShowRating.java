/*
 * View action that carries one UserRate result. When invoked, it shows the rate held in that
 * result on the FaqRatingView2; FaqRatingPresenter creates one per successful rating lookup.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import taxi.tap30.driver.core.entity.FaqAnswerUserRate;
import driver.ui.FaqRatingView2;

public final class FaqShowRating extends Lambda implements Function1 {
    public final FaqAnswerUserRate.UserRate rate;

    @Override
    public Object invoke(Object o) {
        invoke((FaqRatingView2) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FaqRatingView2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Passes only getRate(), the rating inside the UserRate wrapper.
        it.showRating(rate.getRate());
    }

    public FaqShowRating(FaqAnswerUserRate.UserRate rate) {
        super(1);
        this.rate = rate;
    }
}
