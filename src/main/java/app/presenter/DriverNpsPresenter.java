/*
 * Fetches the driver rating each time a view attaches and shows it, with a loading indicator shown
 * before the request and hidden on either outcome.
 */
package app.presenter;

import app.driver.usecase.GetDriverRatingUseCase;
import core.mvp.BasePresenter;
import driver.ui.NpsView;
import timber.log.Timber;

/**
 * Loads the driver's rating for the NPS screen on every attach.
 */
public final class DriverNpsPresenter extends BasePresenter<NpsView> {
    public final GetDriverRatingUseCase getDriverRating;

    public DriverNpsPresenter(GetDriverRatingUseCase getDriverRating) {
        this.getDriverRating = getDriverRating;
    }

    @Override
    public void onViewAttached(NpsView view) {
        super.onViewAttached(view);
        // Runs on every attach, so detaching and reattaching fetches again.
        getDriverNps();
    }

    public final void getDriverNps() {
        defer(view -> {
            view.showLoading();
            // The deferred action is a Kotlin function, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // On success the indicator hides before the rating is set; on error the error is logged,
        // the indicator hides, and the view's onError runs.
        addSubscription(getDriverRating.execute(null).subscribe(
                rating -> defer(view -> {
                    view.hideLoading();
                    view.setNpsData(rating);
                    return kotlin.Unit.INSTANCE;
                }),
                error -> {
                    Timber.e(error);
                    defer(view -> {
                        view.hideLoading();
                        view.onError();
                        return kotlin.Unit.INSTANCE;
                    });
                }));
    }
}
