/*
 * Builds DashboardPresenter objects for Dagger. The constructor, or the static create that only
 * forwards to it, stores one MembersInjector and 29 Providers. Every get() call pulls a value from
 * each Provider, passes them to the DashboardPresenter constructor in a fixed order, then runs
 * member injection on the new instance before returning it. Apart from the stored providers, get()
 * calls share no state, so whether two presenters share a dependency depends only on how each
 * Provider was bound.
 */
package app.presenter;

import android.content.Context;
import app.bus.UserBlockBus;
import app.bus.EventRelay;
import app.bus.NegativeCreditActionBus;
import app.driver.usecase.CheckDriverBackground;
import app.driver.usecase.GetCachedHeatmapUseCase;
import app.driver.usecase.GetFavoriteDestinationStatusUseCase;
import app.driver.usecase.GetHeatmap;
import app.driver.usecase.GetOfflineMessage;
import app.driver.usecase.IsBackgroundCheckInformedUseCase;
import app.driver.usecase.NoticeBackgroundCheckInformed;
import app.driver.usecase.PayBackgroundTollUseCase;
import app.driver.usecase.UpdateOnlineStatus;
import app.drive.data.DeveloperSettingsStore;
import app.drive.data.DriverRepository;
import app.drive.data.DriverStatusStore;
import app.drive.data.LocationSender;
import app.drive.data.ServerTimeStore;
import app.drive.data.TutorialHintService;
import app.drive.data.UserSettingsStore;
import app.event.RegistrationState;
import app.message.ObserveMessageEventsUseCase;
import app.usecase3.GetEnabledFeaturesUseCase;
import app.usecase3.UpdateDeviceInfoUseCase;
import com.google.gson.Gson;
import core.errors.ThrowableParser;
import app.core.utils.NotificationTimer;
import launcher.PendingIntentLauncher;
import loyalty.GetLoyaltyStatusUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be used anywhere a
 * Provider<DashboardPresenter> is expected.
 */
public final class DashboardPresenterFactory implements Factory<DashboardPresenter> {
    /**
     * Sets DashboardPresenter's injected fields and methods after construction; it is applied to
     * every instance that get() returns.
     */
    public final MembersInjector<DashboardPresenter> membersInjector;
    /**
     * Read each field by its Provider type, not its name; this one supplies GetHeatmap, the first
     * DashboardPresenter argument.
     */
    public final Provider<GetHeatmap> sessionProvider;
    public final Provider<GetCachedHeatmapUseCase> apiProvider;
    public final Provider<GetOfflineMessage> preferencesProvider;
    public final Provider<NegativeCreditActionBus> databaseProvider;
    public final Provider<UserBlockBus> repositoryProvider;
    /**
     * The only provider type written fully qualified, because executor.PostExecutionThread is not
     * imported; it feeds the sixth constructor argument.
     */
    public final Provider<executor.PostExecutionThread> networkProvider;
    public final Provider<CheckDriverBackground> tokenProvider;
    public final Provider<PayBackgroundTollUseCase> userProvider;
    public final Provider<ObserveMessageEventsUseCase> locationProvider;
    public final Provider<DeveloperSettingsStore> ticketRepositoryProvider;
    public final Provider<LocationSender> walletProvider;
    public final Provider<ThrowableParser> errorParserProvider;
    public final Provider<NoticeBackgroundCheckInformed> rideProvider;
    public final Provider<GetFavoriteDestinationStatusUseCase> driverProvider;
    public final Provider<DriverRepository> earningRepositoryProvider;
    public final Provider<IsBackgroundCheckInformedUseCase> vehicleProvider;
    public final Provider<GetLoyaltyStatusUseCase> reportProvider;
    /**
     * Dagger matches this binding on the full generic type, so only an EventRelay of
     * RegistrationState satisfies it, not a relay of another event type.
     */
    public final Provider<EventRelay<RegistrationState>> favoriteProvider;
    public final Provider<GetEnabledFeaturesUseCase> scheduleProvider;
    public final Provider<UpdateDeviceInfoUseCase> clockProvider;
    public final Provider<UpdateOnlineStatus> updateOnlineStatusProvider;
    public final Provider<DriverStatusStore> driverStatusStoreProvider;
    public final Provider<PendingIntentLauncher> analyticsProvider;
    public final Provider<TutorialHintService> cacheProvider;
    public final Provider<NotificationTimer> resourceProvider;
    public final Provider<ServerTimeStore> notificationProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<UserSettingsStore> settingsProvider;
    /**
     * The Android Context comes last and get() passes it as the final DashboardPresenter argument.
     */
    public final Provider<Context> contextProvider;

    /**
     * Each argument is stored unchanged: providerN goes to the field declared N places after
     * membersInjector. Nothing is checked for null, so a null provider only fails later, when
     * get() calls it.
     */
    public DashboardPresenterFactory(MembersInjector<DashboardPresenter> membersInjector2, Provider<GetHeatmap> provider, Provider<GetCachedHeatmapUseCase> provider2, Provider<GetOfflineMessage> provider3, Provider<NegativeCreditActionBus> provider4, Provider<UserBlockBus> provider5, Provider<executor.PostExecutionThread> provider6, Provider<CheckDriverBackground> provider7, Provider<PayBackgroundTollUseCase> provider8, Provider<ObserveMessageEventsUseCase> provider9, Provider<DeveloperSettingsStore> provider10, Provider<LocationSender> provider11, Provider<ThrowableParser> provider12, Provider<NoticeBackgroundCheckInformed> provider13, Provider<GetFavoriteDestinationStatusUseCase> provider14, Provider<DriverRepository> provider15, Provider<IsBackgroundCheckInformedUseCase> provider16, Provider<GetLoyaltyStatusUseCase> provider17, Provider<EventRelay<RegistrationState>> provider18, Provider<GetEnabledFeaturesUseCase> provider19, Provider<UpdateDeviceInfoUseCase> provider20, Provider<UpdateOnlineStatus> provider21, Provider<DriverStatusStore> provider22, Provider<PendingIntentLauncher> provider23, Provider<TutorialHintService> provider24, Provider<NotificationTimer> provider25, Provider<ServerTimeStore> provider26, Provider<Gson> provider27, Provider<UserSettingsStore> provider28, Provider<Context> provider29) {
        this.membersInjector = membersInjector2;
        this.sessionProvider = provider;
        this.apiProvider = provider2;
        this.preferencesProvider = provider3;
        this.databaseProvider = provider4;
        this.repositoryProvider = provider5;
        this.networkProvider = provider6;
        this.tokenProvider = provider7;
        this.userProvider = provider8;
        this.locationProvider = provider9;
        this.ticketRepositoryProvider = provider10;
        this.walletProvider = provider11;
        this.errorParserProvider = provider12;
        this.rideProvider = provider13;
        this.driverProvider = provider14;
        this.earningRepositoryProvider = provider15;
        this.vehicleProvider = provider16;
        this.reportProvider = provider17;
        this.favoriteProvider = provider18;
        this.scheduleProvider = provider19;
        this.clockProvider = provider20;
        this.updateOnlineStatusProvider = provider21;
        this.driverStatusStoreProvider = provider22;
        this.analyticsProvider = provider23;
        this.cacheProvider = provider24;
        this.resourceProvider = provider25;
        this.notificationProvider = provider26;
        this.gsonProvider = provider27;
        this.settingsProvider = provider28;
        this.contextProvider = provider29;
    }

    /**
     * Takes the same 30 parameters in the same order and only calls the constructor, so both
     * signatures must change together when a dependency is added or removed.
     */
    public static Factory<DashboardPresenter> create(MembersInjector<DashboardPresenter> membersInjector2, Provider<GetHeatmap> provider, Provider<GetCachedHeatmapUseCase> provider2, Provider<GetOfflineMessage> provider3, Provider<NegativeCreditActionBus> provider4, Provider<UserBlockBus> provider5, Provider<executor.PostExecutionThread> provider6, Provider<CheckDriverBackground> provider7, Provider<PayBackgroundTollUseCase> provider8, Provider<ObserveMessageEventsUseCase> provider9, Provider<DeveloperSettingsStore> provider10, Provider<LocationSender> provider11, Provider<ThrowableParser> provider12, Provider<NoticeBackgroundCheckInformed> provider13, Provider<GetFavoriteDestinationStatusUseCase> provider14, Provider<DriverRepository> provider15, Provider<IsBackgroundCheckInformedUseCase> provider16, Provider<GetLoyaltyStatusUseCase> provider17, Provider<EventRelay<RegistrationState>> provider18, Provider<GetEnabledFeaturesUseCase> provider19, Provider<UpdateDeviceInfoUseCase> provider20, Provider<UpdateOnlineStatus> provider21, Provider<DriverStatusStore> provider22, Provider<PendingIntentLauncher> provider23, Provider<TutorialHintService> provider24, Provider<NotificationTimer> provider25, Provider<ServerTimeStore> provider26, Provider<Gson> provider27, Provider<UserSettingsStore> provider28, Provider<Context> provider29) {
        return new DashboardPresenterFactory(membersInjector2, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29);
    }

    @Override
    public DashboardPresenter get() {
        // Java evaluates these 29 get() calls left to right, so dependencies are requested in
        // field order. If any call throws, no presenter is created and member injection never
        // runs. The argument order must match DashboardPresenter's constructor parameter order.
        DashboardPresenter instance = new DashboardPresenter(this.sessionProvider.get(), this.apiProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get(), this.networkProvider.get(), this.tokenProvider.get(), this.userProvider.get(), this.locationProvider.get(), this.ticketRepositoryProvider.get(), this.walletProvider.get(), this.errorParserProvider.get(), this.rideProvider.get(), this.driverProvider.get(), this.earningRepositoryProvider.get(), this.vehicleProvider.get(), this.reportProvider.get(), this.favoriteProvider.get(), this.scheduleProvider.get(), this.clockProvider.get(), this.updateOnlineStatusProvider.get(), this.driverStatusStoreProvider.get(), this.analyticsProvider.get(), this.cacheProvider.get(), this.resourceProvider.get(), this.notificationProvider.get(), this.gsonProvider.get(), this.settingsProvider.get(), this.contextProvider.get());
        // injectMembers applies the stored injector to the new instance and returns that same
        // instance, so injected members are set before any caller sees the presenter.
        return MembersInjectors.injectMembers(this.membersInjector, instance);
    }
}
