package app.injection;

import app.driver.rideoverlay.ConnectivityMicroService;
import app.driver.rideoverlay.DriveProposalPollingService;
import app.driver.rideoverlay.EssentialModuleFraudMonitor;
import app.driver.rideoverlay.FloatingWidgetController;
import app.driver.rideoverlay.DaltaTiaGCMicroService;
import app.driver.rideoverlay.ServerConnectionMicroService;

import app.drive.DriveProposalFinisher;
import app.drive.data.AppStateRepository;
import app.drive.data.DriveDataSource;
import data.DriverRepository;
import app.drive.data.DriverStatusStore;
import app.drive.data.LocationLogger;
import app.drive2.DriveRideService;
import app.location3.OfflineLocationTracker;
import app.location3.OnlineLocationTracker;
import feature.plugin.NotificationFeature;
import launcher.PendingIntentLauncher;

import dagger.MembersInjector;
import javax.inject.Provider;

import taxi.tap30.driver.service.BackgroundServices;

/**
 * Fills the injected fields of BackgroundServices from seventeen providers. It builds nothing
 * itself, and each provider decides whether get() returns a new or shared instance.
 */
public final class BackgroundServicesInjector implements MembersInjector<BackgroundServices>
{
    /**
     * Field names stand as they are and may not match the provided type. For example,
     * drivePollingMicroServiceProvider supplies DriveRideService, and the type decides what is
     * injected.
     */
    public final Provider<DriveProposalPollingService> driveProposalPollingMicroServiceProvider;
    public final Provider<DaltaTiaGCMicroService> daltaTiaGCMicroServiceProvider;
    public final Provider<ServerConnectionMicroService> serverConnectionCheckerMicroServiceProvider;
    public final Provider<OnlineLocationTracker> onlineLocationTrackerMicroServiceProvider;
    public final Provider<DriveRideService> drivePollingMicroServiceProvider;
    public final Provider<PendingIntentLauncher> serviceStarterProvider;
    public final Provider<ConnectivityMicroService> essentialModulesRegistererMicroServiceProvider;
    public final Provider<EssentialModuleFraudMonitor> essentialModulesObserverMicroServiceProvider;
    public final Provider<FloatingWidgetController> floatingWidgetMicroServiceProvider;
    public final Provider<DriverStatusStore> driverStatusDataStoreProvider;
    public final Provider<AppStateRepository> appRepositoryProvider;
    public final Provider<DriveProposalFinisher> driveProposalFinisherProvider;
    public final Provider<DriverRepository> driverRepositoryProvider;
    public final Provider<DriveDataSource> driveRepositoryProvider;
    public final Provider<LocationLogger> debugApplicationRepositoryProvider;
    public final Provider<NotificationFeature> mideraProxyProvider;
    public final Provider<OfflineLocationTracker> offlineDriverLocationTrackerMicroServiceProvider;
    
    /**
     * Arguments are positional and must follow the constructor's order. Every provider type
     * differs, so a swap fails to compile rather than injecting the wrong object.
     */
    public static MembersInjector<BackgroundServices> create(final Provider<DriveProposalPollingService> provider, final Provider<DaltaTiaGCMicroService> provider2, final Provider<ServerConnectionMicroService> provider3, final Provider<OnlineLocationTracker> provider4, final Provider<DriveRideService> provider5, final Provider<PendingIntentLauncher> provider6, final Provider<ConnectivityMicroService> provider7, final Provider<EssentialModuleFraudMonitor> provider8, final Provider<FloatingWidgetController> provider9, final Provider<DriverStatusStore> provider10, final Provider<AppStateRepository> provider11, final Provider<DriveProposalFinisher> provider12, final Provider<DriverRepository> provider13, final Provider<DriveDataSource> provider14, final Provider<LocationLogger> provider15, final Provider<NotificationFeature> provider16, final Provider<OfflineLocationTracker> provider17) {
        return new BackgroundServicesInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }
    
    @Override
    public void injectMembers(final BackgroundServices backgroundServices) {
        // A null target throws NullPointerException before any provider is called.
        if (backgroundServices != null) {
            // Each provider's get() runs once per injection, in this field order. If one throws,
            // the fields before it are already set and the rest stay unassigned.
            backgroundServices.driveProposalPollingMicroService = this.driveProposalPollingMicroServiceProvider.get();
            backgroundServices.daltaTiaGCMicroService = this.daltaTiaGCMicroServiceProvider.get();
            backgroundServices.serverConnectionCheckerMicroService = this.serverConnectionCheckerMicroServiceProvider.get();
            backgroundServices.onlineLocationTrackerMicroService = this.onlineLocationTrackerMicroServiceProvider.get();
            backgroundServices.drivePollingMicroService = this.drivePollingMicroServiceProvider.get();
            // serviceStarter is typed as PendingIntentLauncher, so it receives whatever
            // implementation the provider supplies.
            backgroundServices.serviceStarter = this.serviceStarterProvider.get();
            backgroundServices.essentialModulesRegistererMicroService = this.essentialModulesRegistererMicroServiceProvider.get();
            backgroundServices.essentialModulesObserverMicroService = this.essentialModulesObserverMicroServiceProvider.get();
            backgroundServices.floatingWidgetMicroService = this.floatingWidgetMicroServiceProvider.get();
            backgroundServices.driverStatusDataStore = this.driverStatusDataStoreProvider.get();
            backgroundServices.appRepository = this.appRepositoryProvider.get();
            backgroundServices.driveProposalFinisher = this.driveProposalFinisherProvider.get();
            backgroundServices.driverRepository = this.driverRepositoryProvider.get();
            backgroundServices.driveRepository = this.driveRepositoryProvider.get();
            backgroundServices.debugApplicationRepository = this.debugApplicationRepositoryProvider.get();
            backgroundServices.mideraProxy = this.mideraProxyProvider.get();
            backgroundServices.offlineDriverLocationTrackerMicroService = this.offlineDriverLocationTrackerMicroServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    /**
     * Only stores the providers, and null providers are not rejected here. No get() runs until
     * injectMembers.
     */
    public BackgroundServicesInjector(final Provider<DriveProposalPollingService> driveProposalPollingMicroServiceProvider, final Provider<DaltaTiaGCMicroService> daltaTiaGCMicroServiceProvider, final Provider<ServerConnectionMicroService> serverConnectionCheckerMicroServiceProvider, final Provider<OnlineLocationTracker> onlineLocationTrackerMicroServiceProvider, final Provider<DriveRideService> drivePollingMicroServiceProvider, final Provider<PendingIntentLauncher> serviceStarterProvider, final Provider<ConnectivityMicroService> essentialModulesRegistererMicroServiceProvider, final Provider<EssentialModuleFraudMonitor> essentialModulesObserverMicroServiceProvider, final Provider<FloatingWidgetController> floatingWidgetMicroServiceProvider, final Provider<DriverStatusStore> driverStatusDataStoreProvider, final Provider<AppStateRepository> appRepositoryProvider, final Provider<DriveProposalFinisher> driveProposalFinisherProvider, final Provider<DriverRepository> driverRepositoryProvider, final Provider<DriveDataSource> driveRepositoryProvider, final Provider<LocationLogger> debugApplicationRepositoryProvider, final Provider<NotificationFeature> mideraProxyProvider, final Provider<OfflineLocationTracker> offlineDriverLocationTrackerMicroServiceProvider) {
        this.driveProposalPollingMicroServiceProvider = driveProposalPollingMicroServiceProvider;
        this.daltaTiaGCMicroServiceProvider = daltaTiaGCMicroServiceProvider;
        this.serverConnectionCheckerMicroServiceProvider = serverConnectionCheckerMicroServiceProvider;
        this.onlineLocationTrackerMicroServiceProvider = onlineLocationTrackerMicroServiceProvider;
        this.drivePollingMicroServiceProvider = drivePollingMicroServiceProvider;
        this.serviceStarterProvider = serviceStarterProvider;
        this.essentialModulesRegistererMicroServiceProvider = essentialModulesRegistererMicroServiceProvider;
        this.essentialModulesObserverMicroServiceProvider = essentialModulesObserverMicroServiceProvider;
        this.floatingWidgetMicroServiceProvider = floatingWidgetMicroServiceProvider;
        this.driverStatusDataStoreProvider = driverStatusDataStoreProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.driveProposalFinisherProvider = driveProposalFinisherProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.driveRepositoryProvider = driveRepositoryProvider;
        this.debugApplicationRepositoryProvider = debugApplicationRepositoryProvider;
        this.mideraProxyProvider = mideraProxyProvider;
        this.offlineDriverLocationTrackerMicroServiceProvider = offlineDriverLocationTrackerMicroServiceProvider;
    }
}
