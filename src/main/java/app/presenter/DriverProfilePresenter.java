/*
 * Loads the driver's profile for a ProfileMessageView whenever a view attaches. loadDriverProfile
 * first queues the loading state, then subscribes to the profile use case. A result replaces the
 * spinner with the driver info, while a failure replaces it with a message from the error parser
 * and logs the raw error. View updates go through defer, each re-reading getView() and doing
 * nothing when it is null.
 */
package app.presenter;

import app.driver.usecase.GetDriverProfileUseCase;
import core.errors.ThrowableParser;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.orhanobut.logger.Logger;
import core.mvp.BasePresenter;
import taxi.tap30.driver.core.entity.Profile;
import driver.ui.ProfileMessageView;

public final class DriverProfilePresenter extends BasePresenter<ProfileMessageView> {
    public final GetDriverProfileUseCase getDriverProfile;

    public final ThrowableParser errorParser;

    public DriverProfilePresenter(GetDriverProfileUseCase getDriverProfile, ThrowableParser errorParser) {
        super();
        Intrinsics.checkParameterIsNotNull(getDriverProfile, "getDriverProfile");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.getDriverProfile = getDriverProfile;
        this.errorParser = errorParser;
    }

    /**
     * Hiding any earlier message before the request means a retry after a failure starts from a
     * clean screen rather than showing the stale error beside the spinner.
     */
    public final void loadDriverProfile() {
        defer(new Function1<ProfileMessageView, Unit>() {
            @Override
            public Unit invoke(ProfileMessageView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ProfileMessageView view = getView();
                if (view != null) {
                    view.showLoading();
                    view.hideMessage();
                }
                return Unit.INSTANCE;
            }
        });
        // The use case is executed with a null parameter, and the resulting subscription is
        // registered through addSubscription.
        addSubscription(getDriverProfile.execute(null).subscribe(new Consumer<Profile>() {
            @Override
            public final void accept(final Profile driverProfile) {
                defer(new Function1<ProfileMessageView, Unit>() {
                    @Override
                    public Unit invoke(ProfileMessageView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ProfileMessageView view = getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showDriverInfo(driverProfile);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }, new Consumer<java.lang.Throwable>() {
            @Override
            public final void accept(final java.lang.Throwable error) {
                // hideLoading is called on both the success and error paths, so the spinner does
                // not stay up after the request ends.
                defer(new Function1<ProfileMessageView, Unit>() {
                    @Override
                    public Unit invoke(ProfileMessageView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ProfileMessageView view = getView();
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorParser.parse(error));
                        }
                        return Unit.INSTANCE;
                    }
                });
                // Logging happens right after the view update is queued, whether or not a view is
                // attached.
                Logger.e("Error occurred on fetch driver information, " + error.getMessage());
            }
        }));
    }

    @Override
    public void onViewAttached(ProfileMessageView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        loadDriverProfile();
    }
}
