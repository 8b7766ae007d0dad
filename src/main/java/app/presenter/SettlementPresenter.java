/*
 * Updates the driver's settlement type through SettlementService and mirrors the request's
 * progress and result on a SettlementStatusView. The single entry point wraps the update with
 * prepare from the ScheduledUseCase base, shows a loader on subscribe and hides it in doFinally.
 * On success the view gets the new type and status from the returned setting; on error it gets a
 * parsed error dialog and its selection is set back to the previous type.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.drive.data.SettlementService;
import core.errors.ThrowableParser;
import org.jetbrains.annotations.NotNull;
import driver.ui.SettlementStatusView;

import taxi.tap30.driver.core.entity.SettlementSetting;
import taxi.tap30.driver.core.entity.SettlementType;
import timber.log.Timber;

public final class SettlementPresenter extends ScheduledUseCase<SettlementStatusView> {
    /**
     * Source of the update call; each click sends exactly one updateSettlementConfig request.
     */
    public final SettlementService settlementRepository;
    /**
     * Turns a failure into the content for the error dialog shown on the view.
     */
    public final ThrowableParser errorParser;

    public SettlementPresenter(@NotNull executor.UseCaseExecutor useCaseExecutor, @NotNull executor.PostExecutionThread postExecutionThread, @NotNull SettlementService settlementRepository, @NotNull ThrowableParser errorParser) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(settlementRepository, "settlementRepository");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.settlementRepository = settlementRepository;
        this.errorParser = errorParser;
    }

    /**
     * prevType is what the view showed before the click and is used only to roll the view back
     * when the update fails.
     */
    public final void onChangeSettlementConfigClicked(@NotNull final SettlementType type, @NotNull final SettlementType prevType) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(prevType, "prevType");
        // The update is passed through prepare before the loader, result and error handlers are
        // chained on, and the subscription is registered with addSubscription.
        this.addSubscription(this.prepare(this.settlementRepository.updateSettlementConfig(type)).doOnSubscribe(new Consumer<Disposable>() {
            public final void accept(Disposable disposable) {
                defer(new Function1<SettlementStatusView, Unit>() {
                    @Override
                    public Unit invoke(SettlementStatusView it) {
                        // Each deferred step except the error step reads getView() again and does
                        // nothing when no view is attached.
                        SettlementStatusView view = getView();
                        if (view != null) view.showLoading();
                        return Unit.INSTANCE;
                    }
                });
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                defer(new Function1<SettlementStatusView, Unit>() {
                    @Override
                    public Unit invoke(SettlementStatusView it) {
                        SettlementStatusView view = getView();
                        // Running in doFinally, the loader is hidden after success, error or
                        // disposal alike.
                        if (view != null) view.hideLoading();
                        return Unit.INSTANCE;
                    }
                });
            }
        }).subscribe(new Consumer<SettlementSetting>() {
            @Override
            public void accept(final SettlementSetting setting) {
                defer(new Function1<SettlementStatusView, Unit>() {
                    @Override
                    public Unit invoke(SettlementStatusView it) {
                        SettlementStatusView view = getView();
                        // The type and status shown come from the setting the service returned,
                        // not from the requested type.
                        if (view != null) view.updateSettlementType(setting.getType());
                        SettlementStatusView view1 = getView();
                        if (view1 != null) view1.updateSettlementStatus(setting.getStatus());
                        return Unit.INSTANCE;
                    }
                });
            }
        }, new Consumer<Throwable>() {
            public final void accept(final Throwable e) {
                defer(new Function1<SettlementStatusView, Unit>() {
                    @Override
                    public Unit invoke(SettlementStatusView it) {
                        // Example: switching from type A to type B and failing shows the parsed
                        // error and puts the selector back to A, so the view matches the unchanged
                        // setting.
                        it.showErrorDialog(errorParser.parse(e));
                        it.updateSettlementType(prevType);
                        return Unit.INSTANCE;
                    }
                });
                // Besides the dialog, the failure is printed and logged at debug level with its
                // message.
                e.printStackTrace();
                Timber.d("An error has occurred during updating settlement type..." + e.getMessage(), new Object[0]);
            }
        }));
    }
}
