/*
 * View action that fills ScoreAndPagerView with mapped loyalty levels: it clears any error, sets
 * the score and builds the pager from the same list.
 */
package app.presenter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui2.CourseItem;
import driver.ui.ScoreAndPagerView;

public final class LoyaltyLevelsShown extends Lambda implements Function1 {
    public final List<CourseItem> loyaltyLevelViewModels;

    @Override
    public Object invoke(Object o) {
        invoke((ScoreAndPagerView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ScoreAndPagerView it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.hideError();
        // The current score is read from the first item, so the list must hold at least one entry.
        // An empty list throws IndexOutOfBoundsException here, before the pager is set up.
        it.setScore(this.loyaltyLevelViewModels.get(0).getCurrentScore());
        List loyaltyLevelViewModels = this.loyaltyLevelViewModels;
        Intrinsics.checkExpressionValueIsNotNull(loyaltyLevelViewModels, "loyaltyLevelViewModels");
        it.setUpViewPager(loyaltyLevelViewModels);
    }

    public LoyaltyLevelsShown(List<CourseItem> loyaltyLevelViewModels) {
        super(1);
        this.loyaltyLevelViewModels = loyaltyLevelViewModels;
    }
}
