/*
 * Loads revenue and performance together whenever a PerformanceView attaches. loadRevenue
 * subscribes to GetRevenueUseCase and uses defer for every view effect: it shows loading on
 * subscribe, passes each Pair of Earning and Performance to RevenueShowData, shows a parsed error
 * on failure, and hides loading once the stream ends or is disposed.
 */
package app.presenter;

import app.driver.usecase.GetRevenueUseCase;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.PerformanceView;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.Performance;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class RevenueUpdatePresenter extends BasePresenter<PerformanceView> {

    public final GetRevenueUseCase updateRevenue;
    public final ThrowableParser errorParser;

    public RevenueUpdatePresenter(GetRevenueUseCase updateRevenueDataStore,
            ThrowableParser errorParser2) {
        Intrinsics.checkParameterIsNotNull(updateRevenueDataStore, "updateRevenueDataStore");
        Intrinsics.checkParameterIsNotNull(errorParser2, "errorParser");
        this.updateRevenue = updateRevenueDataStore;
        this.errorParser = errorParser2;
    }

    public final void loadRevenue() {
        // execute is given null as its argument, and the resulting Disposable is passed to
        // addSubscription.
        addSubscription(this.updateRevenue.execute(null).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                RevenueUpdatePresenter.this.defer(RevenueShowLoading.INSTANCE);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                // doFinally runs after the success or error callback and also on dispose, so
                // hiding is deferred after the data or error action.
                RevenueUpdatePresenter.this.defer(RevenueHideLoading.INSTANCE);
            }
        }).subscribe(new Consumer<Pair<Earning, Performance>>() {
            @Override
            public final void accept(Pair<Earning, Performance> earningPerformance) {
                RevenueUpdatePresenter.this.defer(new RevenueShowData(earningPerformance));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable error) {
                // This local class captures error and the presenter, so the throwable is parsed
                // only when the action runs against a view.
                final class ShowErrorAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((PerformanceView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(PerformanceView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ThrowableParser parser = RevenueUpdatePresenter.this.errorParser;
                        // Throws if the emitted throwable is null, before the parser sees it.
                        Intrinsics.checkExpressionValueIsNotNull(error, "error");
                        it.showError(parser.parse(error));
                    }

                    ShowErrorAction() {
                        super(1);
                    }
                }
                RevenueUpdatePresenter.this.defer(new ShowErrorAction());
                // Logs the throwable's toString at debug level after the error action has been
                // passed to defer.
                Timber.d(error.toString(), new Object[0]);
            }
        }));
    }

    @Override
    public void onViewAttached(PerformanceView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        // Every attach starts a new load, after the base attach has run.
        loadRevenue();
    }
}
