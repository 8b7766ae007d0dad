/*
 * Drives the add-favorite-destination screen by turning one add request into a chain of view
 * updates. addFavoriteDestination wraps the label, category and location in a
 * CreateFavoriteDestination, runs it through the use case, and registers the resulting
 * subscription with addSubscription. Each stage becomes a small action object handed to defer.
 * Subscribing shows loading, completion hides loading and shows success, and failure hides
 * loading, shows a parsed error message and logs the error. No line here calls the view directly;
 * every UI change goes through defer with the ResultStatusView that the action receives.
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
import taxi.tap30.driver.core.entity.Category;
import taxi.tap30.driver.core.entity.CreateFavoriteDestination;
import taxi.tap30.driver.core.entity.Location;
import timber.log.Timber;
import app.driver.usecase.AddFavoriteDestinationUseCase;
import driver.ui.ResultStatusView;

public final class AddFavoriteDestinationPresenter extends BasePresenter<ResultStatusView> {
    /**
     * Use case that runs the add request; execute returns something with doOnSubscribe and a
     * two-callback subscribe, so completion carries no value, only success or error.
     */
    public final AddFavoriteDestinationUseCase addFavoriteDestination;
    /**
     * Turns a failure into the value passed to showErrorMessage, so the view never handles a raw
     * Throwable.
     */
    public final ThrowableParser errorParser;

    /**
     * Both checks throw at once on a null argument, so a presenter never exists with a missing
     * dependency.
     */
    public AddFavoriteDestinationPresenter(AddFavoriteDestinationUseCase addFavoriteDestination, ThrowableParser errorParser) {
        Intrinsics.checkParameterIsNotNull(addFavoriteDestination, "addFavoriteDestination");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.addFavoriteDestination = addFavoriteDestination;
        this.errorParser = errorParser;
    }

    /**
     * All three arguments must be non-null; a null throws before any request is built or any
     * loading is shown.
     */
    public final void addFavoriteDestination(String label, Category category, Location location) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(location, "location");
        // doOnSubscribe fires when the subscription is made, before the use case can emit, so the
        // loading action is deferred ahead of any success or error action.
        addSubscription(this.addFavoriteDestination.execute(new CreateFavoriteDestination(label, category, location)).doOnSubscribe(new Consumer<Disposable>() {

            final class ShowAddFavoriteLoadingAction implements Function1<ResultStatusView, Unit> {

                @Override
                public final Unit invoke(ResultStatusView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Only shows loading; both the success and the error actions hide it again.
                    it.showLoading();
                    return Unit.INSTANCE;
                }
            }

            @Override
            public final void accept(Disposable it) {
                AddFavoriteDestinationPresenter.this.defer(new ShowAddFavoriteLoadingAction());
            }
        }).subscribe(new Action() {

            final class ShowAddFavoriteSuccessAction implements Function1<ResultStatusView, Unit> {

                @Override
                public final Unit invoke(ResultStatusView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Loading is hidden before success is shown, so the two states are never
                    // visible together once this runs.
                    it.hideLoading();
                    it.showSuccess();
                    return Unit.INSTANCE;
                }
            }

            @Override
            public final void run() {
                AddFavoriteDestinationPresenter.this.defer(new ShowAddFavoriteSuccessAction());
            }
        }, new Consumer<Throwable>() {

            final class ShowAddFavoriteErrorAction implements Function1<ResultStatusView, Unit> {
                final Throwable error;

                @Override
                public final Unit invoke(ResultStatusView it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    it.hideLoading();
                    // The captured error is checked again at the moment the action runs, not when
                    // it was created.
                    Intrinsics.checkExpressionValueIsNotNull(error, "error");
                    // The parsed form of the error goes to the view, while the raw Throwable only
                    // reaches the log below.
                    it.showErrorMessage(AddFavoriteDestinationPresenter.this.errorParser.parse(error));
                    return Unit.INSTANCE;
                }

                ShowAddFavoriteErrorAction(Throwable error) {
                    this.error = error;
                }
            }

            @Override
            public final void accept(Throwable error) {
                // The error action is deferred before logging; the log line is "Error in "
                // followed by the Throwable's toString, for example "Error in java.io.IOException:
                // timeout".
                defer(new ShowAddFavoriteErrorAction(error));
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Error in ");
                stringBuilder.append(error);
                Timber.e(stringBuilder.toString());
            }
        }));
    }
}
