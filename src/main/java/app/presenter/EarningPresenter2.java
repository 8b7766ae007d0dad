/*
 * Loads the driver's earnings and shows them when a monthly-earning view attaches. loadRevenue
 * runs the earning use case with no input. It wraps each received Earning in an action passed to
 * defer, and that action hands the last-month and this-week figures to showMonthlyEarning.
 * Failures go only to EarningErrorLogger.INSTANCE, so the view gets no error state from this
 * presenter.
 */
package app.presenter;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import core.mvp.BasePresenter;
import taxi.tap30.driver.core.entity.Earning;
import app.driver.usecase.GetEarning;
import driver.ui.MonthlyEarningView;

public final class EarningPresenter2 extends BasePresenter<MonthlyEarningView> {
    /**
     * Use case that yields Earning values; it is called with a null parameter.
     */
    public final GetEarning revenue;

    public EarningPresenter2(GetEarning getRevenue) {
        Intrinsics.checkParameterIsNotNull(getRevenue, "getRevenue");
        this.revenue = getRevenue;
    }

    public final void loadRevenue() {
        // Each Earning emitted creates its own action, so a source that emits several times gives
        // one showMonthlyEarning call per emission.
        addSubscription(this.revenue.execute(null).subscribe(new Consumer<Earning>() {

            final class ShowEarningAction implements Function1<MonthlyEarningView, Unit> {
                final Earning earning;

                @Override
                public final Unit invoke(MonthlyEarningView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Only two figures are passed on: last month first, then this week.
                    it.showMonthlyEarning(earning.getLastMonth(), earning.getThisWeek());
                    return Unit.INSTANCE;
                }

                ShowEarningAction(Earning earning) {
                    this.earning = earning;
                }
            }

            @Override
            public final void accept(Earning earning) {
                EarningPresenter2.this.defer(new ShowEarningAction(earning));
            }
        }, EarningErrorLogger.INSTANCE));
    }

    @Override
    public void onViewAttached(MonthlyEarningView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        loadRevenue();
    }
}
