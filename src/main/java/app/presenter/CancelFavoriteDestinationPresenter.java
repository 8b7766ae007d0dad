/*
 * Cancels one favorite destination by id and reflects the request's progress and outcome on a
 * FavoriteDestinationView. cancelFavoriteDestination runs the use case, shows loading when the
 * stream is subscribed, hides it when the stream ends or is disposed, and then reports either
 * success or a parsed error. Every view update is wrapped in a Function1 and passed to defer
 * rather than called directly, and the subscription is registered through addSubscription, both
 * inherited from BasePresenter.
 */
package app.presenter;

import app.driver.usecase.CancelFavoriteDestinationUseCase;
import com.orhanobut.logger.Logger;
import core.errors.ThrowableParser;
import core.mvp.BasePresenter;
import driver.ui.FavoriteDestinationView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelFavoriteDestinationPresenter extends BasePresenter<FavoriteDestinationView> {
    /**
     * Supplies the stream that performs the cancellation; its success callback takes no value, so
     * the stream signals only completion or failure.
     */
    public final CancelFavoriteDestinationUseCase cancelFavoriteDestinationUseCase;
    /**
     * Turns a failure into the value passed to showError.
     */
    public final ThrowableParser errorParser;

    public CancelFavoriteDestinationPresenter(CancelFavoriteDestinationUseCase cancelFavoriteDestination,
                                              ThrowableParser errorParser) {
        // Both dependencies are checked here, so a null fails at construction instead of inside a
        // later callback.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cancelFavoriteDestination,
                "cancelFavoriteDestination");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.cancelFavoriteDestinationUseCase = cancelFavoriteDestination;
        this.errorParser = errorParser;
    }

    public final void cancelFavoriteDestination(String favoriteDestinationId) {
        // A null id throws before any subscription is created, so no loading state is ever shown
        // for it.
        Intrinsics.checkParameterIsNotNull(favoriteDestinationId, "favoriteDestinationId");
        this.addSubscription(this.cancelFavoriteDestinationUseCase
                .execute(favoriteDestinationId)
                .doOnSubscribe((disposable) -> CancelFavoriteDestinationPresenter.this.defer((Function1) (new Function1() {
                    // Bridge required by Kotlin's Function1: it casts the argument, delegates to
                    // the typed invoke and returns Unit; the same pattern repeats in every action
                    // below.
                    public Object invoke(Object o) {
                        invoke((FavoriteDestinationView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(FavoriteDestinationView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The view is read again from the presenter rather than taken from the
                        // argument, and the update is skipped when no view is attached.
                        FavoriteDestinationView view = (FavoriteDestinationView) CancelFavoriteDestinationPresenter.this.getView();
                        if (view != null) {
                            view.showLoading();
                        }

                    }
                })))
                .doFinally(() -> CancelFavoriteDestinationPresenter.this.defer((Function1) (new Function1() {
                    public Object invoke(Object o) {
                        invoke((FavoriteDestinationView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(FavoriteDestinationView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        FavoriteDestinationView view = (FavoriteDestinationView) CancelFavoriteDestinationPresenter.this.getView();
                        if (view != null) {
                            view.hideLoading();
                        }

                    }
                })))
                .subscribe(() -> CancelFavoriteDestinationPresenter.this.defer((Function1) (new Function1() {
                    public Object invoke(Object o) {
                        invoke((FavoriteDestinationView) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(FavoriteDestinationView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        FavoriteDestinationView view = (FavoriteDestinationView) CancelFavoriteDestinationPresenter.this.getView();
                        if (view != null) {
                            view.showFavoriteDestinationCanceled();
                        }

                    }
                })), (throwable) -> {
                    CancelFavoriteDestinationPresenter.this.defer((Function1) (new Function1() {
                        public Object invoke(Object o) {
                            invoke((FavoriteDestinationView) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(FavoriteDestinationView it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            FavoriteDestinationView view = (FavoriteDestinationView) CancelFavoriteDestinationPresenter.this.getView();
                            if (view != null) {
                                view.showError(errorParser.parse(throwable));
                            }

                        }
                    }));
                    // Logging happens outside the deferred action, so the failure is recorded even
                    // when no view is attached.
                    Logger.d("An error occurred during canceling favorite destination, " + throwable, new Object[0]);
                }));
    }
}
