/*
 * Drives a settlement success screen through two independent flows. getRevenueData loads revenue
 * data and shows the alert's loading state on subscription. On success it dismisses the alert with
 * the data's settlement info state; on failure it prints the stack trace, hides loading and shows
 * a parsed error. updateBankingInfo sends new banking details through the settlement service and
 * passes that call through prepare from the ScheduledUseCase base. It toggles a loading status on
 * subscription and in doFinally, then shows success or a parsed error. All view changes are handed
 * to defer as functions of the view.
 */
package app.presenter;

import app.drive.data.SettlementService;
import core.errors.ThrowableParser;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import driver.ui.SettlementSuccessView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settlement.revenue.RevenueUseCase;
import taxi.tap30.driver.core.entity.RevenueData;
import taxi.tap30.driver.core.entity.UpdatedBankingInfo;
import timber.log.Timber;

public final class SettlementPresenter3 extends ScheduledUseCase<SettlementSuccessView> {
    /**
     * Only updateBankingInfo uses this service, through its updateDriverBankingInfo call.
     */
    public final SettlementService settlementRepository;
    public final ThrowableParser errorParser;
    public final RevenueUseCase getRevenueData;

    /**
     * The executor and post-execution thread go only to the superclass, whose constructor receives
     * them before these null checks run.
     */
    public SettlementPresenter3(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, SettlementService settlementRepository, ThrowableParser errorParser, RevenueUseCase getRevenueData) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(settlementRepository, "settlementRepository");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        Intrinsics.checkParameterIsNotNull(getRevenueData, "getRevenueData");
        this.settlementRepository = settlementRepository;
        this.errorParser = errorParser;
        this.getRevenueData = getRevenueData;
    }

    /**
     * The method shares its name with the field, so getRevenueData.execute below is the field's
     * use case, called with null input.
     */
    public final void getRevenueData() {
        addSubscription(getRevenueData.execute(null)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        defer(ShowSuccessAlertLoadingAction.INSTANCE);
                    }
                })
                .subscribe(new Consumer<RevenueData>() {
                    @Override
                    public final void accept(RevenueData revenueData) {
                        // This flow has no doFinally: only the error action turns loading off,
                        // while success goes straight to dismissSuccessAlert.
                        defer(new DismissSuccessAlertAction(revenueData));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(final Throwable error) {
                        final class HideLoadingAndShowError extends Lambda implements Function1 {
                            HideLoadingAndShowError() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object o) {
                                invoke((SettlementSuccessView) o);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(SettlementSuccessView it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                // Loading is hidden before the error is shown, within the same
                                // deferred view call.
                                it.hideSuccessAlertLoading();
                                ThrowableParser parser = errorParser;
                                Throwable ex = error;
                                Intrinsics.checkExpressionValueIsNotNull(ex, "error");
                                it.showError(parser.parse(ex));
                            }

                        }
                        // The stack trace is printed at once, whereas the view update waits in
                        // defer.
                        error.printStackTrace();
                        defer(new HideLoadingAndShowError());
                    }
                }));
    }

    public final void updateBankingInfo(UpdatedBankingInfo updatedBankingInfo) {
        Intrinsics.checkParameterIsNotNull(updatedBankingInfo, "updatedBankingInfo");
        // The repository call goes through prepare before operators are attached, so doOnSubscribe
        // and doFinally wrap whatever prepare returns.
        addSubscription(prepare(this.settlementRepository.updateDriverBankingInfo(updatedBankingInfo))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        defer(UpdateLoadingTrueAction.INSTANCE);
                    }
                })
                .doFinally(new Action() {
                    // doFinally defers loading-off after success, error or disposal, so the
                    // loading status is reset on every outcome.
                    @Override
                    public final void run() {
                        defer(UpdateLoadingFalseAction.INSTANCE);
                    }
                }).subscribe(new Action() {
            // The update completes without a value, so success only defers the shared
            // ShowSuccessAction.
            @Override
            public final void run() {
                defer(ShowSuccessAction.INSTANCE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
                final class ShowError extends Lambda implements Function1 {
                    ShowError() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((SettlementSuccessView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SettlementSuccessView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ThrowableParser parser = errorParser;
                        Throwable ex = throwable;
                        Intrinsics.checkExpressionValueIsNotNull(ex, "throwable");
                        it.showError(parser.parse(ex));
                    }

                }
                // Logged at debug level with the throwable's string form, unlike getRevenueData,
                // which prints the stack trace.
                Timber.d("An error has occurred during updating banking info, " + throwable, new Object[0]);
                defer(new ShowError());
            }
        }));
    }
}
