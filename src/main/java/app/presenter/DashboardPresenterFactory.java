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
import dashboard.DashboardResources;
import launcher.PendingIntentLauncher;
import loyalty.GetLoyaltyStatusUseCase;

/**
 * Builds a new DashboardPresenter on every get() and then injects its members. The twenty-nine
 * providers are stored as given and never checked for null.
 */
public final class DashboardPresenterFactory implements UQO.MRR<DashboardPresenter> {
    public final PXS.MRR<DashboardPresenter> membersInjector;
    /**
     * Match a provider to a presenter argument by its type parameter and position, not by field
     * name. For example, sessionProvider supplies GetHeatmap.
     */
    public final TVM.NZV<GetHeatmap> sessionProvider;
    public final TVM.NZV<GetCachedHeatmapUseCase> apiProvider;
    public final TVM.NZV<GetOfflineMessage> preferencesProvider;
    public final TVM.NZV<NegativeCreditActionBus> databaseProvider;
    public final TVM.NZV<UserBlockBus> repositoryProvider;
    public final TVM.NZV<executor.PostExecutionThread> networkProvider;
    public final TVM.NZV<CheckDriverBackground> tokenProvider;
    public final TVM.NZV<PayBackgroundTollUseCase> userProvider;
    public final TVM.NZV<ObserveMessageEventsUseCase> locationProvider;
    public final TVM.NZV<DeveloperSettingsStore> ticketRepositoryProvider;
    public final TVM.NZV<LocationSender> walletProvider;
    public final TVM.NZV<ThrowableParser> errorParserProvider;
    public final TVM.NZV<NoticeBackgroundCheckInformed> rideProvider;
    public final TVM.NZV<GetFavoriteDestinationStatusUseCase> driverProvider;
    public final TVM.NZV<DriverRepository> earningRepositoryProvider;
    public final TVM.NZV<IsBackgroundCheckInformedUseCase> vehicleProvider;
    public final TVM.NZV<GetLoyaltyStatusUseCase> reportProvider;
    public final TVM.NZV<EventRelay<RegistrationState>> favoriteProvider;
    public final TVM.NZV<GetEnabledFeaturesUseCase> scheduleProvider;
    public final TVM.NZV<UpdateDeviceInfoUseCase> clockProvider;
    public final TVM.NZV<UpdateOnlineStatus> updateOnlineStatusProvider;
    public final TVM.NZV<DriverStatusStore> driverStatusStoreProvider;
    public final TVM.NZV<PendingIntentLauncher> analyticsProvider;
    public final TVM.NZV<TutorialHintService> cacheProvider;
    public final TVM.NZV<DashboardResources> resourceProvider;
    public final TVM.NZV<ServerTimeStore> notificationProvider;
    public final TVM.NZV<Gson> gsonProvider;
    public final TVM.NZV<UserSettingsStore> settingsProvider;
    /**
     * This factory never keeps the Context. It is fetched from its provider each time a presenter
     * is built.
     */
    public final TVM.NZV<Context> contextProvider;

    /**
     * providerN goes into the Nth field and becomes the Nth DashboardPresenter argument. For
     * example, provider12 supplies ThrowableParser as argument 12. Keep this constructor, create()
     * and get() in the same order.
     */
    public DashboardPresenterFactory(PXS.MRR<DashboardPresenter> membersInjector2, TVM.NZV<GetHeatmap> provider, TVM.NZV<GetCachedHeatmapUseCase> provider2, TVM.NZV<GetOfflineMessage> provider3, TVM.NZV<NegativeCreditActionBus> provider4, TVM.NZV<UserBlockBus> provider5, TVM.NZV<executor.PostExecutionThread> provider6, TVM.NZV<CheckDriverBackground> provider7, TVM.NZV<PayBackgroundTollUseCase> provider8, TVM.NZV<ObserveMessageEventsUseCase> provider9, TVM.NZV<DeveloperSettingsStore> provider10, TVM.NZV<LocationSender> provider11, TVM.NZV<ThrowableParser> provider12, TVM.NZV<NoticeBackgroundCheckInformed> provider13, TVM.NZV<GetFavoriteDestinationStatusUseCase> provider14, TVM.NZV<DriverRepository> provider15, TVM.NZV<IsBackgroundCheckInformedUseCase> provider16, TVM.NZV<GetLoyaltyStatusUseCase> provider17, TVM.NZV<EventRelay<RegistrationState>> provider18, TVM.NZV<GetEnabledFeaturesUseCase> provider19, TVM.NZV<UpdateDeviceInfoUseCase> provider20, TVM.NZV<UpdateOnlineStatus> provider21, TVM.NZV<DriverStatusStore> provider22, TVM.NZV<PendingIntentLauncher> provider23, TVM.NZV<TutorialHintService> provider24, TVM.NZV<DashboardResources> provider25, TVM.NZV<ServerTimeStore> provider26, TVM.NZV<Gson> provider27, TVM.NZV<UserSettingsStore> provider28, TVM.NZV<Context> provider29) {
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
     * Static entry point that is equivalent to the constructor. It takes the same twenty-nine
     * providers in the same order.
     */
    public static UQO.MRR<DashboardPresenter> create(PXS.MRR<DashboardPresenter> membersInjector2, TVM.NZV<GetHeatmap> provider, TVM.NZV<GetCachedHeatmapUseCase> provider2, TVM.NZV<GetOfflineMessage> provider3, TVM.NZV<NegativeCreditActionBus> provider4, TVM.NZV<UserBlockBus> provider5, TVM.NZV<executor.PostExecutionThread> provider6, TVM.NZV<CheckDriverBackground> provider7, TVM.NZV<PayBackgroundTollUseCase> provider8, TVM.NZV<ObserveMessageEventsUseCase> provider9, TVM.NZV<DeveloperSettingsStore> provider10, TVM.NZV<LocationSender> provider11, TVM.NZV<ThrowableParser> provider12, TVM.NZV<NoticeBackgroundCheckInformed> provider13, TVM.NZV<GetFavoriteDestinationStatusUseCase> provider14, TVM.NZV<DriverRepository> provider15, TVM.NZV<IsBackgroundCheckInformedUseCase> provider16, TVM.NZV<GetLoyaltyStatusUseCase> provider17, TVM.NZV<EventRelay<RegistrationState>> provider18, TVM.NZV<GetEnabledFeaturesUseCase> provider19, TVM.NZV<UpdateDeviceInfoUseCase> provider20, TVM.NZV<UpdateOnlineStatus> provider21, TVM.NZV<DriverStatusStore> provider22, TVM.NZV<PendingIntentLauncher> provider23, TVM.NZV<TutorialHintService> provider24, TVM.NZV<DashboardResources> provider25, TVM.NZV<ServerTimeStore> provider26, TVM.NZV<Gson> provider27, TVM.NZV<UserSettingsStore> provider28, TVM.NZV<Context> provider29) {
        return new DashboardPresenterFactory(membersInjector2, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29);
    }

    @Override
    public DashboardPresenter get() {
        // Each provider's get() is called once per presenter, in argument order. Whether it
        // returns a shared or a fresh object is up to that provider.
        DashboardPresenter instance = new DashboardPresenter(this.sessionProvider.get(), this.apiProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get(), this.networkProvider.get(), this.tokenProvider.get(), this.userProvider.get(), this.locationProvider.get(), this.ticketRepositoryProvider.get(), this.walletProvider.get(), this.errorParserProvider.get(), this.rideProvider.get(), this.driverProvider.get(), this.earningRepositoryProvider.get(), this.vehicleProvider.get(), this.reportProvider.get(), this.favoriteProvider.get(), this.scheduleProvider.get(), this.clockProvider.get(), this.updateOnlineStatusProvider.get(), this.driverStatusStoreProvider.get(), this.analyticsProvider.get(), this.cacheProvider.get(), this.resourceProvider.get(), this.notificationProvider.get(), this.gsonProvider.get(), this.settingsProvider.get(), this.contextProvider.get());
        // Members are injected only after the constructor returns, so fields set by injection are
        // still unset while it runs.
        return UQO.HUI.injectMembers(this.membersInjector, instance);
    }
}
