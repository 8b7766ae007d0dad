/*
 * Stateless view action that hides the FAQ rating area. FaqRatingPresenter passes the shared
 * INSTANCE to defer when fetching the user's rating fails.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.FaqRatingView2;

public final class FaqHideRating extends Lambda implements Function1 {
    public static final FaqHideRating INSTANCE = new FaqHideRating();

    public FaqHideRating() {
        super(1);
    }

    /**
     * Generic Function1 entry point: casts to FaqRatingView2, so any other argument throws
     * ClassCastException, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((FaqRatingView2) o);
        return Unit.INSTANCE;
    }

    public final void invoke(FaqRatingView2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideFaqRating();
    }
}
