/*
 * Stateless view action that removes the skeleton placeholder. FaqRatingPresenter defers INSTANCE
 * from doFinally, so it runs whether the rating fetch succeeds, fails or is disposed.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.FaqRatingView2;

public final class FaqHideSkeleton extends Lambda implements Function1 {
    public static final FaqHideSkeleton INSTANCE = new FaqHideSkeleton();

    public FaqHideSkeleton() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((FaqRatingView2) o);
        return Unit.INSTANCE;
    }

    /**
     * A null argument fails the check before hideSkeletonLoading runs.
     */
    public final void invoke(FaqRatingView2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideSkeletonLoading();
    }
}
