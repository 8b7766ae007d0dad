/*
 * Fetches an Earning from GetEarning each time a DailyEarningView attaches and gives the view a
 * DailyEarningDisplay for it through defer; errors are only logged by ThrowableLogger.
 */
package app.presenter;

import app.driver.usecase.GetEarning;
import core.mvp.BasePresenter;
import driver.ui.DailyEarningView;
import taxi.tap30.driver.core.entity.Earning;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class EarningPresenter3 extends BasePresenter<DailyEarningView> {

    public final GetEarning getRevenue;

    public EarningPresenter3(GetEarning getRevenue) {
        Intrinsics.checkParameterIsNotNull(getRevenue, "getRevenue");
        this.getRevenue = getRevenue;
    }

    public final void loadEarnings() {
        // execute is given null as its argument, and the resulting Disposable is passed to
        // addSubscription.
        addSubscription(getRevenue.execute(null).subscribe(new Consumer<Earning>() {
            @Override
            public final void accept(Earning earning) {
                EarningPresenter3.this.defer(new DailyEarningDisplay(earning));
            }
        }, ThrowableLogger.INSTANCE));
    }

    @Override
    public void onViewAttached(DailyEarningView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        // Loading starts after the base attach has run, once for every attach.
        loadEarnings();
    }

}
