/*
 * Loads the driver's earnings as soon as a WeeklyEarningView attaches and shows this week's
 * details through a deferred ShowWeeklyEarningAction; failures are only logged by
 * EarningErrorLogger.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import taxi.tap30.driver.core.entity.Earning;

import app.driver.usecase.GetEarning;
import core.mvp.BasePresenter;
import driver.ui.WeeklyEarningView;

public final class EarningPresenter extends BasePresenter<WeeklyEarningView> {
    private final GetEarning getRevenueUseCase;

    @Override
    public void onViewAttached(@NotNull WeeklyEarningView view) {
        super.onViewAttached(view);
        fetchWeeklyEarning();
    }

    public EarningPresenter(GetEarning getRevenue) {
        getRevenueUseCase = getRevenue;
    }

    public void fetchWeeklyEarning() {
        // The use case is called with null as its argument, and the resulting subscription is
        // registered through addSubscription with the presenter's others.
        addSubscription(getRevenueUseCase.execute(null)
                .subscribe(new Consumer<Earning>() {
                    @Override
                    public final void accept(Earning earning) {
                        defer(new ShowWeeklyEarningAction(earning));
                    }
                }, EarningErrorLogger.INSTANCE));
    }
}
