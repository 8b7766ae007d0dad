/*
 * Activates a saved favorite destination and reflects the progress on a FavoriteActivationView.
 * activeFavoriteDestination sends the id to the use case and chains four callbacks, each of which
 * defers a small action. Subscribing shows loading, and the doFinally callback hides it.
 * Completion shows the activated state, and failure logs the error and shows a parsed message. The
 * subscription is registered with addSubscription.
 */
package app.presenter;

import core.errors.ThrowableParser;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import core.mvp.BasePresenter;
import timber.log.Timber;
import app.driver.usecase.ActivateFavoriteDestinationUseCase;
import driver.ui.FavoriteActivationView;

public final class FavoriteDestinationPresenter extends BasePresenter<FavoriteActivationView> {
    /**
     * Use case that activates a favorite by id; it reports completion or failure with no value.
     */
    public final ActivateFavoriteDestinationUseCase activeFavoriteDestination;
    /**
     * Converts a failure into the value that showError displays.
     */
    public final ThrowableParser errorParser;

    public FavoriteDestinationPresenter(ActivateFavoriteDestinationUseCase activeFavoriteDestination, ThrowableParser errorParser) {
        Intrinsics.checkParameterIsNotNull(activeFavoriteDestination, "activeFavoriteDestination");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.activeFavoriteDestination = activeFavoriteDestination;
        this.errorParser = errorParser;
    }

    /**
     * The id must be non-null; it is passed to the use case unchanged.
     */
    public final void activeFavoriteDestination(String favoriteDestinationId) {
        Intrinsics.checkParameterIsNotNull(favoriteDestinationId, "favoriteDestinationId");
        // doOnSubscribe defers the loading action as soon as the chain is subscribed, before the
        // use case can finish.
        addSubscription(this.activeFavoriteDestination.execute(favoriteDestinationId).doOnSubscribe(new Consumer<Disposable>() {

            final class ShowActiveFavoriteLoadingAction implements Function1<FavoriteActivationView, Unit> {

                @Override
                public final Unit invoke(FavoriteActivationView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.showActiveFavoriteLoading();
                    return Unit.INSTANCE;
                }
            }

            @Override
            public final void accept(Disposable disposable) {
                FavoriteDestinationPresenter.this.defer(new ShowActiveFavoriteLoadingAction());
            }
        }).doFinally(new Action() {

            final class HideActiveFavoriteLoadingAction implements Function1<FavoriteActivationView, Unit> {

                @Override
                public final Unit invoke(FavoriteActivationView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.hideActiveFavoriteLoading();
                    return Unit.INSTANCE;
                }
            }

            @Override
            public final void run() {
                // Because this sits in doFinally rather than in the success and error callbacks,
                // loading is also hidden when the subscription is disposed before a result
                // arrives.
                FavoriteDestinationPresenter.this.defer(new HideActiveFavoriteLoadingAction());
            }
        }).subscribe(new Action() {

            final class ShowActivatedFavoriteAction implements Function1<FavoriteActivationView, Unit> {

                @Override
                public final Unit invoke(FavoriteActivationView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Only reports activation; hiding the loading indicator is left to the
                    // doFinally action.
                    it.showActivatedFavorite();
                    return Unit.INSTANCE;
                }
            }

            @Override
            public final void run() {
                FavoriteDestinationPresenter.this.defer(new ShowActivatedFavoriteAction());
            }
        }, new Consumer<Throwable>() {

            final class ShowActiveFavoriteErrorAction implements Function1<FavoriteActivationView, Unit> {
                final Throwable error;

                @Override
                public final Unit invoke(FavoriteActivationView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // The captured error is checked when the action runs; loading is not hidden
                    // here because doFinally already defers that.
                    Intrinsics.checkExpressionValueIsNotNull(error, "error");
                    it.showError(FavoriteDestinationPresenter.this.errorParser.parse(error));
                    return Unit.INSTANCE;
                }

                ShowActiveFavoriteErrorAction(Throwable error) {
                    this.error = error;
                }
            }

            @Override
            public final void accept(Throwable error) {
                // The log line is "Error in activeFavoriteDestination " followed by the
                // Throwable's toString; the view action is deferred only after logging.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Error in activeFavoriteDestination ");
                stringBuilder.append(error);
                Timber.e(stringBuilder.toString());
                defer(new ShowActiveFavoriteErrorAction(error));
            }
        }));
    }
}
