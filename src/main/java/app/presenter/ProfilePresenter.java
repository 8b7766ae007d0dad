/*
 * Drives the driver's profile screen: attaching a view starts the profile, additional-info and
 * enabled-features requests, subscribes to the loyalty registration bus and shows a fixed version
 * string. Every result reaches the view through defer, and every Rx subscription is registered
 * with addSubscription. The profile and additional-info requests share the pendingLoads counter,
 * and the swipe loader is hidden only when that counter drops back to zero. Other methods
 * (Telegram link, loyalty status check, logout) run only when called from outside.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import core.mvp.BasePresenter;
import app.bus.EventRelay;
import app.drive.data.UserSessionStore;
import app.event.RegistrationState;
import app.usecase3.GetEnabledFeaturesUseCase;
import loyalty.GetLoyaltyStatusUseCase;
import org.jetbrains.annotations.NotNull;
import driver.ui.DriverMainView;
import app.driver.usecase.GetDriverAdditionInfo;
import app.driver.usecase.GetDriverProfileUseCase;
import app.driver.usecase.GetProfilePageData;
import app.driver.usecase.LogoutUseCase;

import taxi.tap30.driver.core.entity.Car;
import taxi.tap30.driver.core.entity.EnabledFeatures;
import taxi.tap30.driver.core.entity.LoyaltyStatus;
import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.ProfilePageData;
import timber.log.Timber;

public final class ProfilePresenter extends BasePresenter<DriverMainView> {
    public final UserSessionStore userRepository;
    public final GetProfilePageData getProfilePageData;
    public final GetDriverProfileUseCase getDriverProfile;
    public final GetDriverAdditionInfo getAdditionalInfo;
    public final LogoutUseCase logoutUseCase;
    public final GetEnabledFeaturesUseCase getEnabledFeatures;
    public final GetLoyaltyStatusUseCase getLoyaltyStatus;
    public final EventRelay<RegistrationState> loyaltyRegisterBus;
    public final app.chabok.ChabokAgent chabokAgent;

    /**
     * Set in the profile request's doFinally, so it becomes true after success or failure; from
     * then on loadDriverProfile returns without fetching again.
     */
    public boolean isDriverInformationLoaded;
    /**
     * Count of profile and additional-info requests subscribed but not yet finished. It goes up in
     * each doOnSubscribe and down in onLoadCompleted.
     */
    public int pendingLoads;
    /**
     * Kept so observeLoyaltyRegistration can dispose the previous bus subscription before it
     * subscribes again.
     */
    public Disposable loyaltySubscription;

    public ProfilePresenter(@NotNull UserSessionStore userRepository,
                            @NotNull GetProfilePageData getProfilePageData,
                            @NotNull GetDriverProfileUseCase getDriverProfile,
                            @NotNull GetDriverAdditionInfo getAdditionalInfo,
                            @NotNull LogoutUseCase logoutUseCase,
                            @NotNull GetEnabledFeaturesUseCase getEnabledFeatures,
                            @NotNull GetLoyaltyStatusUseCase getLoyaltyStatus,
                            @NotNull EventRelay<RegistrationState> loyaltyRegisterBus,
                            @NotNull app.chabok.ChabokAgent chabokAgent
    ) {
        this.userRepository = userRepository;
        this.getProfilePageData = getProfilePageData;
        this.getDriverProfile = getDriverProfile;
        this.getAdditionalInfo = getAdditionalInfo;
        this.logoutUseCase = logoutUseCase;
        this.getEnabledFeatures = getEnabledFeatures;
        this.getLoyaltyStatus = getLoyaltyStatus;
        this.loyaltyRegisterBus = loyaltyRegisterBus;
        this.chabokAgent = chabokAgent;
    }

    @Override
    public void onViewAttached(@NotNull DriverMainView view) {
        super.onViewAttached(view);
        // Every attach re-runs the whole load sequence; only the profile fetch is skipped once it
        // has finished before.
        getAllProfileData();
    }

    /**
     * The four calls start independent work, and none of them waits for another's result.
     */
    public final void getAllProfileData() {
        loadDriverProfile();
        loadAdditionalInfo();
        observeLoyaltyRegistration();
        loadEnabledFeatures();
        showAppVersion();
    }

    public final void showAppVersion() {
        defer(it -> {
            it.showUserInfo("2.19.1");
            return Unit.INSTANCE;
        });
    }

    public final void getTelegramUrl() {
        // Reads the profile page data and uses only its first component as the Telegram channel
        // URL; failures only reach ProfilePageErrorLogger.
        addSubscription(getProfilePageData.execute(null).subscribe(
                it -> {
                    String telegramUrl = it.component1();
                    defer(new Function1<DriverMainView, Unit>() {
                        @Override
                        public Unit invoke(DriverMainView driverMainView) {
                            // The deferred body ignores its argument and looks up the current view
                            // again, so navigation is skipped when no view is attached.
                            DriverMainView view = getView();
                            if (view != null) view.navigateToTelegramChannel(telegramUrl);
                            return Unit.INSTANCE;
                        }
                    });
                },
                ProfilePageErrorLogger.INSTANCE
        ));
    }

    public final void loadDriverProfile() {
        // The profile is fetched again only while no earlier profile load has finished.
        if (isDriverInformationLoaded)
            return;
        Disposable subscribe = getDriverProfile.execute(null)
                .doOnSubscribe(it -> pendingLoads += 1)
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the flag is set and the
                    // counter lowered even when the request fails; the error itself only reaches
                    // DriverProfileErrorLogger.
                    isDriverInformationLoaded = true;
                    onLoadCompleted();
                })
                .subscribe(new Consumer<Profile>() {
                    @Override
                    public void accept(final Profile driverProfile) {
                        defer(new Function1<DriverMainView, Unit>() {
                            @Override
                            public Unit invoke(@NotNull DriverMainView it) {
                                it.showDriverInfo(driverProfile);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }, DriverProfileErrorLogger.INSTANCE);
        addSubscription(subscribe);
    }

    public final void onLoadCompleted() {
        // the swipe loader is hidden only once every pending load has finished
        pendingLoads--;
        // Example: both requests subscribe, so the counter goes 0, 1, 2; the first to finish
        // leaves 1 and the second leaves 0, which defers the hide. On a later attach with the
        // profile already loaded, only additional info counts, going 1 then 0.
        if (pendingLoads == 0) {
            defer(HideSwipeLoadingAction.INSTANCE);
        }
    }

    public final void loadAdditionalInfo() {
        Disposable subscribe = getAdditionalInfo.execute(null)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable it) {
                        // Counts toward the swipe loader like the profile request, so the loader
                        // stays up until both have finished.
                        pendingLoads += 1;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // There is no loaded flag here, so additional info is fetched again on
                        // every call.
                        onLoadCompleted();
                    }
                })
                .subscribe(new Consumer<Car>() {
                    @Override
                    public void accept(final Car additionalInfo) {
                        defer(new Function1<DriverMainView, Unit>() {
                            @Override
                            public Unit invoke(@NotNull DriverMainView it) {
                                it.showAdditionalInfo(additionalInfo);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }, AdditionalInfoErrorLogger.INSTANCE);
        addSubscription(subscribe);
    }

    public final void observeLoyaltyRegistration() {
        // Disposing the old subscription first keeps repeated attaches from stacking several
        // listeners on the same bus.
        Disposable subscription = loyaltySubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        loyaltySubscription = loyaltyRegisterBus.toObservable().subscribe(new Consumer<RegistrationState>() {
            @Override
            public void accept(RegistrationState it) {
                // Only the ON_GOING state hides the loyalty section; every other state shows it.
                if (it == RegistrationState.ON_GOING) {
                    defer(HideLoyaltySectionAction.INSTANCE);
                } else {
                    defer(ShowLoyaltySectionAction.INSTANCE);
                }
            }
        }, LoyaltyRegisterErrorLogger.INSTANCE);
        Disposable subscription2 = loyaltySubscription;
        // Guards against a null result from subscribe before the subscription is passed to
        // addSubscription.
        if (subscription2 == null) {
            Intrinsics.throwNpe();
        }
        addSubscription(subscription2);
    }

    public final void loadEnabledFeatures() {
        // The loaded feature configuration goes to handleDisabledFeatures; errors are only printed
        // by EnabledFeaturesErrorLogger.
        addSubscription(getEnabledFeatures.execute(null).subscribe(new Consumer<EnabledFeatures>() {
            @Override
            public void accept(final EnabledFeatures featuresConfig) {
                defer(new Function1<DriverMainView, Unit>() {
                    @Override
                    public Unit invoke(@NotNull DriverMainView it) {
                        it.handleDisabledFeatures(featuresConfig);
                        return Unit.INSTANCE;
                    }
                });
            }
        }, EnabledFeaturesErrorLogger.INSTANCE));
    }

    public final void checkLoyaltyStatus() {
        addSubscription(getLoyaltyStatus.execute(null)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The loyalty loader is shown when the request is subscribed and, through
                        // doFinally, hidden again after success, error or disposal.
                        defer(ShowLoyaltyLoadingAction.INSTANCE);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        defer(HideLoyaltyLoadingAction.INSTANCE);
                    }
                })
                .subscribe(new Consumer<LoyaltyStatus>() {
                    @Override
                    public void accept(LoyaltyStatus loyaltyStatus) {
                        // A driver who has not joined gets the loyalty alert; a joined driver goes
                        // straight to the loyalty screen.
                        if (!loyaltyStatus.isJoined()) {
                            defer(ShowLoyaltyAlertAction.INSTANCE);
                        } else {
                            defer(NavigateToLoyaltyAction.INSTANCE);
                        }
                    }
                }, LoyaltyStatusErrorLogger.INSTANCE));
    }

    /**
     * Steps run in a fixed order: the logout use case, a debug log, unregistering chabokAgent,
     * then a deferred application restart.
     */
    public final void logout() {
        // Delete account
        logoutUseCase.execute();

        Timber.d("All services stopped, account deleted successfully...", new Object[0]);

        // Unregistering comes after the logout use case and before the view restarts the
        // application.
        chabokAgent.unregister();

        defer(new Function1<DriverMainView, Unit>() {
            @Override
            public Unit invoke(@NotNull DriverMainView it) {
                // As in getTelegramUrl, the restart reads getView() again and is skipped when no
                // view is attached.
                DriverMainView view = getView();
                if (view != null) view.restartApplication();
                return Unit.INSTANCE;
            }
        });
    }
}
