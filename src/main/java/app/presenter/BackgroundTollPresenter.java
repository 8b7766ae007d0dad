/*
 * Runs a background toll payment when the user taps pay and shows its progress and outcome on a
 * BackgroundPaymentView. onPaymentClicked subscribes to the use case, turns the loading indicator
 * on when the subscription starts and off in doFinally. It then shows a paid message when the call
 * completes, or a parsed error if it fails. Each callback reads getView() again and does nothing
 * when it returns null.
 */
package app.presenter;

import app.driver.usecase.PayBackgroundTollUseCase;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.BackgroundPaymentView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTollPresenter extends BasePresenter<BackgroundPaymentView> {
    /**
     * Its execute is always called with null here, so no input reaches the use case.
     */
    public final PayBackgroundTollUseCase payBackgroundToll;
    public final ThrowableParser errorParser;

    public BackgroundTollPresenter(PayBackgroundTollUseCase payBackgroundToll, ThrowableParser errorParser) {
        Intrinsics.checkParameterIsNotNull(payBackgroundToll, "payBackgroundToll");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.payBackgroundToll = payBackgroundToll;
        this.errorParser = errorParser;
    }

    public final void onPaymentClicked() {
        // Each call starts a separate subscription, so repeated taps each run execute(null) again;
        // the resulting Disposable is handed to addSubscription.
        addSubscription(payBackgroundToll.execute(null).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                BackgroundPaymentView backgroundPaymentView = BackgroundTollPresenter.this.getView();
                if (backgroundPaymentView != null) {
                    backgroundPaymentView.updateBackgroundPaymentLoading(true);
                }
            }
        }).doFinally(new Action() {
            // doFinally runs after completion, error or disposal, so the loading indicator is
            // cleared on every outcome, including a subscription disposed before it finishes.
            @Override
            public final void run() {
                BackgroundPaymentView backgroundPaymentView = BackgroundTollPresenter.this.getView();
                if (backgroundPaymentView != null) {
                    backgroundPaymentView.updateBackgroundPaymentLoading(false);
                }
            }
        }).subscribe(new Action() {
            @Override
            public final void run() {
                BackgroundPaymentView backgroundPaymentView = BackgroundTollPresenter.this.getView();
                if (backgroundPaymentView != null) {
                    backgroundPaymentView.showBackgroundTrollPaidMessage();
                }
            }
        }, new Consumer<Throwable>() {
            // The throwable is turned by errorParser into what showError accepts; when getView()
            // returns null the error is not shown anywhere.
            @Override
            public final void accept(Throwable it) {
                BackgroundPaymentView backgroundPaymentView = BackgroundTollPresenter.this.getView();
                if (backgroundPaymentView != null) {
                    ThrowableParser parser = BackgroundTollPresenter.this.errorParser;
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    backgroundPaymentView.showError(parser.parse(it));
                }
            }
        }));
    }


}
