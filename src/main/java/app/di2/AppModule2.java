/*
 * Supplies the objects of the app's dependency graph. Each method returns one dependency, built
 * either from the Application the module holds or from arguments that other providers here
 * produce. Data runs in layers: the application context feeds the system-service getters, and the
 * shared Retrofit becomes API interfaces, each of which is wrapped in a repository. Repositories,
 * relays and use cases are then combined into location trackers, polling services and connectivity
 * and fraud monitors. The only module state is the final application field, and most providers
 * call new on every call. A consumer can only be built after its arguments: OnlineLocationTracker,
 * for example, needs the LocationSender built from DriverApi and a LocationRepository that itself
 * takes that LocationSender.
 */
package app.di2;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;

import com.google.gson.Gson;

import app.account.AccountManager2;
import app.adjust.AdjustAgent;
import app.adjust.AdjustAgentImpl;
import app.analytics.AnalyticsTracker;
import account.AuthAccountManager;
import app.base.TicketDataSource;
import app.base.TicketDataSourceImpl;
import app.bus.CacheStore;
import app.bus.EventRelay;
import app.bus.NewMessageReceiveBus;
import app.bus.RideStateStore;
import app.chabok.ChabokAgent;
import app.chabok.ChabokAgentImpl;
import app.course.CancellationReasonsStore;
import app.course.DetailedDriverMessageStore;
import app.course.DriverMessageStore;
import app.course.EarningStore;
import app.course.EnabledFeaturesStore;
import app.course.InboxInfoStore;
import app.course.MotivationDataStore;
import app.course.ProfilePageStore;
import app.course.StringStore;
import app.course.TextStore;
import app.course.TextStore2;
import app.di.AppComponent2;
import app.drive.ApplicationStarter;
import app.drive.DriveProposalFinisher;
import app.drive.DriverProposalGate;
import app.drive.DaltaTiaAckSender;
import app.drive.DaltaTiaNotifier;
import app.drive.data.AdventureService;
import app.drive.data.AppStateRepository;
import app.drive.data.ConnectionStatusProvider;
import app.drive.data.DeveloperSettingsStore;
import app.drive.data.DeviceInfoStore;
import app.drive.data.DriveDataSource;
import app.drive.data.DriverRepository;
import app.drive.data.DriverSoundPlayer;
import app.drive.data.DriverStatusStore;
import app.drive.data.LineFraudReporter;
import app.drive.data.LocationLogger;
import app.drive.data.LocationSender;
import app.drive.data.MessageRepository;
import app.drive.data.RideDataSource;
import app.drive.data.DaltaTiaManager;
import app.driver.DaltaTiaRepository;
import app.drive.data.ServerTimeStore;
import app.drive.data.TutorialHintService;
import app.drive.data.TraversedDistanceService;
import app.drive.data.UserSessionStore;
import app.drive.data.UserSettingsStore;
import app.drive.data.UserStore;
import app.drive.polling.DrivePollingMicroService;
import drive.sound.AdjustDriveTracker;
import drive.sound.DriveNotifier;
import drive.sound.DriveSoundNotifier;
import app.drive2.DriveRideService;
import app.drive3.DriveChangeNotifier;
import app.drive3.DriveRoutingChangeNotifier;
import app.torlavia.DrivePulledListener;
import app.driver.DaltaTiaDisplayer;
import app.driver.diagnostics.AnalyticsAgent;
import app.driver.diagnostics.ErrorReporter;
import app.driver.rideoverlay.AppLifecycleMicroService;
import app.driver.rideoverlay.ConnectivityMicroService;
import app.driver.rideoverlay.DriveProposalPollingService;
import app.driver.rideoverlay.EssentialModuleFraudMonitor;
import app.driver.rideoverlay.FloatingWidgetController;
import app.driver.rideoverlay.DaltaTiaGCMicroService;
import app.driver.rideoverlay.ServerConnectionMicroService;
import app.driver.usecase.GetGpsModuleStatusUseCase;
import app.driver.usecase.GetInternetConnectionStatusUseCase;
import app.error.EssentialWorkingModuleListener;
import app.error.EssentialWorkingModuleMonitor;
import app.event.EssentialWorkingModuleEvent;
import app.event.SortOrder;
import app.eventbus.ReferralBus;
import app.eventbus.RideStatusChangedNotifier;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import app.factory.GetDriveProposal;
import app.faq.SupportApi2;
import app.faq.FaqService;
import app.faq.RemoteFaqRepository;
import app.flurry.FlurryAnalyticsAgent;
import app.flurry.FlurryAnalyticsAgentImpl;
import com.google.gson.GsonBuilder;
import app.injection.BackgroundServiceStarter;
import app.location2.AndroidLocationTracker;
import app.location2.FusedLocationTracker;
import app.location2.LocationRepository;
import app.location2.MultiLocationTracker;
import app.location3.OfflineLocationTracker;
import app.location3.OnlineLocationTracker;
import app.navigation.AppRestarterImpl;
import navigation.Navigator;
import app.network.NotificationStore;
import app.nps.NpsDialogViewModel;
import proposal.RideProposalDataStore;
import proposal.RideProposalShower;
import app.repository.AdventureRepositoryImp;
import app.repository.AlertSoundPlayer;
import app.repository.AppRepository;
import app.repository.AppTimePreferences;
import app.repository.ConnectionStatusRepository;
import app.repository.DebugApplicationRepositoryImp;
import app.repository.DeviceInfoProvider;
import app.repository.DriveRepositoryImp;
import app.repository.DriverLocationRepository;
import app.repository.DriverRepositoryImp;
import app.repository.DriverStatusRepository;
import app.repository.FraudReportRepositoryImp;
import app.repository.MessageRepositoryImp;
import app.repository.DaltaTiaRepositoryImpl;
import app.repository.RideRepositoryImp;
import app.repository.SupportRepositoryImp;
import app.repository.TraversedDistanceRepositoryImpl;
import app.repository.UserRepositoryImp;
import app.repository.UserSettingsRepository;
import app.repository.UserRepository;
import app.restart.AppRestarter;
import app.ride.navactions.FaqNavigator;
import app.scope2.ScopeTree;
import app.setting.optout.LineOptOutNavigator;
import app.setting.optout.LineOptOutNavigatorImpl;
import app.starter.ApplicationStarterImpl;
import app.usecase.AuthenticationChecker;
import event.GpsModuleEvent;
import event.InternetConnectionEvent;
import event.ServerConnectionEvent;
import app.support.GetSupportPhoneNumber;
import app.ticket.TicketTypeAdapters;
import app.ui.stepper.DefaultAdventureNavigator;
import app.ui.stepper.QuestNavigator;
import app.usecase2.PhoneWaker;
import launcher.PendingIntentLauncher;
import reward.RewardApi;
import reward.RewardRepositoryImpl;
import reward.RewardsDataSource;

import taxi.tap30.api.AdventureApi;
import taxi.tap30.api.AppApi;
import taxi.tap30.api.ConnectionCheckApi;
import taxi.tap30.api.DebugApi;
import taxi.tap30.api.DriveApi;
import taxi.tap30.api.DriverApi;
import taxi.tap30.api.MessageApi;
import taxi.tap30.api.R;
import taxi.tap30.api.RideApi;
import taxi.tap30.api.RideProposalApi;
import taxi.tap30.api.SupportApi;
import taxi.tap30.api.TraverseDistanceAPI;
import taxi.tap30.api.gson.TypeAdapterFactoryKt;
import taxi.tap30.driver.core.entity.DaltaTiaId;
import taxi.tap30.driver.core.entity.RideId;
import taxi.tap30.driver.DriverApplicationObserver;
import taxi.tap30.driver.receiver.GpsStatusChangeReceiver;
import taxi.tap30.driver.receiver.InternetStatusChangeReceiver;
import taxi.tap30.driver.receiver.NotificationOnClickBroadcastReceiver;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlinx.coroutines.Dispatchers;
import retrofit2.Retrofit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppModule2 {
    /**
     * Set once in the constructor. provideApplication, getResources, provideApplicationContext,
     * providePendingIntentLauncher, provideDriverDataSource and provideUserAgentStore read it;
     * provideDatabase takes its own Application argument instead.
     */
    public final Application application;

    public AppModule2(Application application) {
        // The trust manager built here is discarded right away and never installed.
        (new TrustManager[1])[0] = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {}

            @Override
            public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {}

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        this.application = application;
    }

    /**
     * Adapts Schedulers::io to UseCaseExecutor. Use cases here and in the other modules get their
     * executor through this provider.
     */
    public UseCaseExecutor provideIoScheduler() {
        // Because this is a method reference, Schedulers.io() runs on each call of the executor's
        // single method and returns RxJava's shared I/O scheduler; the provider itself creates and
        // caches nothing.
        return Schedulers::io;
    }

    /**
     * Combines the background executor and the main-thread scheduler with the platform
     * ConnectivityManager; the use case reaches ConnectivityMicroService as its connectivitySource
     * argument.
     */
    public GetInternetConnectionStatusUseCase provideConnectivitySource(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, ConnectivityManager connectivityManager) {
        return new GetInternetConnectionStatusUseCase(useCaseExecutor, postExecutionThread, connectivityManager);
    }

    /**
     * Same pairing as provideConnectivitySource, but over the LocationManager;
     * ConnectivityMicroService receives it as locationSource, next to the GpsStatusChangeReceiver
     * that is built from the same manager type.
     */
    public GetGpsModuleStatusUseCase provideLocationSource(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, LocationManager locationManager) {
        return new GetGpsModuleStatusUseCase(useCaseExecutor, postExecutionThread, locationManager);
    }

    /**
     * Adapts AndroidSchedulers::mainThread to PostExecutionThread and keeps no state of its own.
     */
    public PostExecutionThread provideMainThreadScheduler() {
        return AndroidSchedulers::mainThread;
    }

    public Application provideApplication() {
        return application;
    }

    public Resources getResources() {
        return application.getResources();
    }

    /**
     * Returns the application-wide context rather than an Activity context, so the system services
     * and repositories built from it are not tied to any screen's lifetime.
     */
    public Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    /**
     * getSystemService returns Object, so the cast is required; GpsStatusChangeReceiver and
     * GetGpsModuleStatusUseCase both take this manager type.
     */
    public LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * RewardApi comes from provideRatingApi, so rewards are fetched through the shared Retrofit
     * instance.
     */
    public RewardsDataSource provideRewardsDataSource(RewardApi rewardApi) {
        return new RewardRepositoryImpl(rewardApi);
    }

    /**
     * The listener is built on an EventRelay<EssentialWorkingModuleEvent>, the type made by
     * provideEssentialWorkingModuleEventRelay and also read by EssentialModuleFraudMonitor in
     * provideRideMonitor; ConnectivityMicroService receives this listener.
     */
    public EssentialWorkingModuleListener provideEssentialWorkingModuleMonitor(EventRelay<EssentialWorkingModuleEvent> essentialWorkingModuleEventEventRelay) {
        return new EssentialWorkingModuleMonitor(essentialWorkingModuleEventEventRelay);
    }

    /**
     * Each call starts a new named looper thread and returns a Handler bound to it, so work posted
     * to the Handler runs off the main thread; ConnectivityMicroService receives it as
     * handlerThread.
     */
    public Handler provideBackgroundHandler() {
        HandlerThread backgroundThread = new HandlerThread("BACKGROUND_RECEIVER_THREAD");
        // start must come before getLooper: getLooper returns null for a thread that was never
        // started, and a Handler cannot be built on a null looper; on a started thread getLooper
        // waits until the looper is ready.
        backgroundThread.start();
        return new Handler(backgroundThread.getLooper());
    }

    /**
     * Casts the untyped getSystemService result; the manager feeds
     * GetInternetConnectionStatusUseCase through provideConnectivitySource.
     */
    public ConnectivityManager provideConnectivityManager(Context applicationContext) {
        return (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * One Gson configuration serves AppRepository, DriverStatusRepository,
     * DriverLocationRepository and DeviceInfoProvider, so a change here affects how all of them
     * read and write JSON.
     */
    public Gson provideGson() {
        // Every literal in the date pattern is quoted, including the trailing Z, which is matched
        // as a plain letter rather than parsed as a zone, so timestamps are read in the default
        // time zone. The factories take over any type they recognise, while the last two
        // registrations apply only to the exact RideId and DaltaTiaId classes, not to subclasses.
        return new GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getFaqTypeAdapter())
                .registerTypeAdapterFactory(TicketTypeAdapters.getFaqCategoryTypeAdapter())
                .registerTypeAdapterFactory(TicketTypeAdapters.getTicketCommentTypeAdapter())
                .registerTypeAdapterFactory(TicketTypeAdapters.getTicketDetailedField())
                .registerTypeAdapterFactory(TicketTypeAdapters.getCommentTypeAdapter())
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getLoyaltyStatusTypeAdapter())
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getZoneConfigAdapter())
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getUserRewardTypeAdapter())
                .registerTypeAdapter(RideId.class, TypeAdapterFactoryKt.getRideIdAdapter())
                .registerTypeAdapter(DaltaTiaId.class, TypeAdapterFactoryKt.getDaltaTiaIdAdapter())
                .create();
    }

    /**
     * The receiver is given the internet relay; readers that subscribe through toObservable on the
     * relay from provideInternetStatusObservable see only changed values.
     */
    public InternetStatusChangeReceiver provideInternetStatusReceiver(EventRelay<InternetConnectionEvent> internetStatusObservable) {
        return new InternetStatusChangeReceiver(internetStatusObservable);
    }

    public NotificationOnClickBroadcastReceiver provideNotificationReceiver() {
        return new NotificationOnClickBroadcastReceiver();
    }

    /**
     * Unlike the internet receiver, this one needs the LocationManager as well as its relay.
     */
    public GpsStatusChangeReceiver provideGpsStatusReceiver(LocationManager locationManager, EventRelay<GpsModuleEvent> gpsStatusObservable) {
        return new GpsStatusChangeReceiver(locationManager, gpsStatusObservable);
    }

    public TicketDataSource provideAppStateStore() {
        TicketDataSourceImpl appStateStore = new TicketDataSourceImpl();
        return appStateStore;
    }

    /**
     * Several providers from here on are named after other types than the ones they return, e.g.
     * this one returns a CancellationReasonsStore, so wire by the return type. Each call builds a
     * new instance with no arguments, so two consumers share a store only if they get it from the
     * same call.
     */
    public CancellationReasonsStore provideDefaultRepository() {
        return new CancellationReasonsStore();
    }

    public EarningStore provideRideRequestStore() {
        return new EarningStore();
    }

    public InboxInfoStore provideCacheStore() {
        return new InboxInfoStore();
    }

    public TextStore2 provideNetworkStore() {
        return new TextStore2();
    }

    public MotivationDataStore provideLocalStore() {
        return new MotivationDataStore();
    }

    /**
     * Backed by UserRepositoryImp; consumers see only the UserSessionStore interface.
     */
    public UserSessionStore provideRideCache() {
        return new UserRepositoryImp();
    }

    /**
     * FloatingWidgetController and AlertSoundPlayer both take a UserSettingsStore, backed here by
     * UserSettingsRepository.
     */
    public UserSettingsStore provideDriverCache() {
        return new UserSettingsRepository();
    }

    public ProfilePageStore provideTripStore() {
        return new ProfilePageStore();
    }

    public DriverMessageStore provideWalletStore() {
        return new DriverMessageStore();
    }

    public FlurryAnalyticsAgent provideEventBus() {
        return new FlurryAnalyticsAgentImpl();
    }

    /**
     * Cast like the other system services; AlertSoundPlayer is its consumer, through
     * provideAlarmSource.
     */
    public Vibrator provideVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Returns a new MediaPlayer in its idle state on each call; AlertSoundPlayer receives it and
     * owns its lifecycle, since this provider never prepares or releases it.
     */
    public MediaPlayer provideMediaPlayer() {
        return new MediaPlayer();
    }

    /**
     * Carries ServerConnectionEvent despite the method name. toObservable is overridden to add
     * distinctUntilChanged, which compares each event with the previous one by equals: emitting A,
     * A, B delivers A, then B. ServerConnectionMicroService and ConnectivityMicroService both take
     * this relay type.
     */
    public EventRelay<ServerConnectionEvent> provideRideStatusObservable() {
        return new EventRelay.BehaviorEventRelay<ServerConnectionEvent>() {
            @Override
            public Observable<ServerConnectionEvent> toObservable() {
                return super.toObservable().distinctUntilChanged();
            }
        };
    }

    /**
     * Takes the scheduler first and the executor second, but passes them to the constructor in the
     * opposite order.
     */
    public RideStatusChangedNotifier onRideStatusChanged(PostExecutionThread postExecutionThread, UseCaseExecutor useCaseExecutor) {
        return new RideStatusChangedNotifier(useCaseExecutor, postExecutionThread);
    }

    public ReferralBus provideReferralBus() {
        return new ReferralBus();
    }

    public NotificationStore provideNotificationStore() {
        return new NotificationStore();
    }

    /**
     * Returns a DefaultAdventureNavigator; provideNavigator takes it as its QuestNavigator.
     */
    public QuestNavigator provideSessionTokenStore() {
        return new DefaultAdventureNavigator();
    }

    public RideStateStore provideRideStateStore() {
        return new RideStateStore();
    }

    public CacheStore provideRideStatusStore() {
        return new CacheStore();
    }

    /**
     * The default font path is relative to the app's assets and applies to views that do not set
     * the fontPath attribute. That attribute's id comes from the R class imported from the API
     * package, not from the app's own R.
     */
    public CalligraphyConfig provideCalligraphyConfig() {
        CalligraphyConfig build = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Dana-Medium.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        return build;
    }

    /**
     * Same distinct-until-changed relay as provideRideStatusObservable, for
     * InternetConnectionEvent; InternetStatusChangeReceiver and ConnectivityMicroService take this
     * type.
     */
    public EventRelay<InternetConnectionEvent> provideInternetStatusObservable() {
        return new EventRelay.BehaviorEventRelay<InternetConnectionEvent>() {
            @Override
            public Observable<InternetConnectionEvent> toObservable() {
                return super.toObservable().distinctUntilChanged();
            }
        };
    }

    /**
     * Same filter for GpsModuleEvent; GpsStatusChangeReceiver and ConnectivityMicroService take
     * this type.
     */
    public EventRelay<GpsModuleEvent> provideGpsStatusObservable() {
        return new EventRelay.BehaviorEventRelay<GpsModuleEvent>() {
            @Override
            public Observable<GpsModuleEvent> toObservable() {
                return super.toObservable().distinctUntilChanged();
            }
        };
    }

    /**
     * Same filter, carrying SortOrder values; FloatingWidgetController in provideGpsMonitor is its
     * consumer.
     */
    public EventRelay<SortOrder> provideReferredUsersCache() {
        return new EventRelay.BehaviorEventRelay<SortOrder>() {
            @Override
            public Observable<SortOrder> toObservable() {
                return super.toObservable().distinctUntilChanged();
            }
        };
    }

    /**
     * Same filter for EssentialWorkingModuleEvent. EssentialWorkingModuleMonitor and
     * EssentialModuleFraudMonitor both take this type, so a repeated equal event is not delivered
     * to either one through toObservable.
     */
    public EventRelay<EssentialWorkingModuleEvent> provideEssentialWorkingModuleEventRelay() {
        return new EventRelay.BehaviorEventRelay<EssentialWorkingModuleEvent>() {
            @Override
            public Observable<EssentialWorkingModuleEvent> toObservable() {
                return super.toObservable().distinctUntilChanged();
            }
        };
    }

    /**
     * Written fully qualified because the simple name FaqNavigator is already imported for the
     * return type; the object built is the app.faq4 class with the same simple name.
     */
    public FaqNavigator provideFaqNavigator() {
        return new app.faq4.FaqNavigator();
    }

    public NewMessageReceiveBus provideFaqStore() {
        return new NewMessageReceiveBus();
    }

    /**
     * UserStore is backed by UserRepository, a different class from the UserRepositoryImp behind
     * UserSessionStore.
     */
    public UserStore provideDriverStatusStore() {
        return new UserRepository();
    }

    public TextStore provideSettingsStore() {
        return new TextStore();
    }

    /**
     * ServerTimeStore is backed by AppTimePreferences; provideDriverSource passes it into
     * DriverRepositoryImp.
     */
    public ServerTimeStore provideDriverStore() {
        return new AppTimePreferences();
    }

    /**
     * LineFraudReporter is backed by FraudReportRepositoryImp; EssentialModuleFraudMonitor
     * receives it as locationStore.
     */
    public LineFraudReporter provideLocationStore() {
        return new FraudReportRepositoryImp();
    }

    public StringStore provideUserStore() {
        return new StringStore();
    }

    /**
     * RideProposalDataStore is backed by NpsDialogViewModel; DaltaTiaRepository, DaltaTiaDisplayer
     * and DaltaTiaGCMicroService all take this type as their local proposal source.
     */
    public RideProposalDataStore provideDefaultStore() {
        return new NpsDialogViewModel();
    }

    public DetailedDriverMessageStore provideSessionStore() {
        return new DetailedDriverMessageStore();
    }

    /**
     * AccountManager.get returns the platform account manager for the given context;
     * provideAccountManager wraps it.
     */
    public AccountManager provideAndroidAccountManager(Context context) {
        return AccountManager.get(context);
    }

    /**
     * AuthAccountManager combines the platform manager with the context; AuthenticationChecker and
     * OfflineLocationTracker read the resulting AccountManager2.
     */
    public AccountManager2 provideAccountManager(AccountManager accountManager, Context applicationContext) {
        return new AuthAccountManager(accountManager, applicationContext);
    }

    public AnalyticsAgent provideErrorReporter() {
        return new ErrorReporter();
    }

    public AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker();
    }

    public AppRestarter provideDialogPresenter() {
        return new AppRestarterImpl();
    }

    public AuthenticationChecker provideAuthRepository(AccountManager2 accountManager2) {
        return new AuthenticationChecker(accountManager2);
    }

    /**
     * Built from the stored application rather than an injected Context; AppLifecycleMicroService
     * takes the resulting launcher.
     */
    public PendingIntentLauncher providePendingIntentLauncher() {
        return new BackgroundServiceStarter(application);
    }

    /**
     * Each API provider from here to provideDriveApi asks the same injected Retrofit for a proxy
     * of one interface, so all of them share its base URL, HTTP client and converters. Provider
     * names do not always match the interface, e.g. provideRatingApi returns RewardApi.
     */
    public TraverseDistanceAPI provideTraverseDistanceApi(Retrofit apiCreator) {
        return apiCreator.create(TraverseDistanceAPI.class);
    }

    public ConnectionCheckApi provideConnectionCheckApi(Retrofit apiCreator) {
        return apiCreator.create(ConnectionCheckApi.class);
    }

    public AdventureApi provideAdventureApi(Retrofit apiCreator) {
        return apiCreator.create(AdventureApi.class);
    }

    public AppApi provideAppApi(Retrofit apiCreator) {
        return apiCreator.create(AppApi.class);
    }

    public DriverApi provideDriverApi(Retrofit apiCreator) {
        return apiCreator.create(DriverApi.class);
    }

    /**
     * FaqService is also a Retrofit interface here; provideChatSource wraps it in
     * RemoteFaqRepository.
     */
    public FaqService provideUserApi(Retrofit apiCreator) {
        return apiCreator.create(FaqService.class);
    }

    public MessageApi provideMessageApi(Retrofit apiCreator) {
        return apiCreator.create(MessageApi.class);
    }

    public DebugApi provideDebugApi(Retrofit apiCreator) {
        return apiCreator.create(DebugApi.class);
    }

    public SupportApi provideSupportApi(Retrofit apiCreator) {
        return apiCreator.create(SupportApi.class);
    }

    public RideApi provideRideApi(Retrofit apiCreator) {
        return apiCreator.create(RideApi.class);
    }

    /**
     * RideProposalApi feeds DaltaTiaRepositoryImpl through provideDaltaTiaSource.
     */
    public RideProposalApi provideDaltaTiaApi(Retrofit apiCreator) {
        return apiCreator.create(RideProposalApi.class);
    }

    public RewardApi provideRatingApi(Retrofit apiCreator) {
        return apiCreator.create(RewardApi.class);
    }

    public DriveApi provideDriveApi(Retrofit apiCreator) {
        return apiCreator.create(DriveApi.class);
    }

    /**
     * AppRepository takes the API, the context and the shared Gson; AppLifecycleMicroService and
     * DriverApplicationObserver both read it as AppStateRepository.
     */
    public AppStateRepository provideAppSource(AppApi appApi, Context context, Gson gson) {
        return new AppRepository(appApi, context, gson);
    }

    /**
     * DriverStatusRepository takes no API, only the context and Gson. Its DriverStatusStore is
     * read by both location trackers, DrivePollingMicroService, ConnectivityMicroService and
     * EssentialModuleFraudMonitor.
     */
    public DriverStatusStore provideDriverRepository(Context context, Gson gson) {
        return new DriverStatusRepository(context, gson);
    }

    /**
     * Passes the stored application instead of an injected Context. The LocationSender built here
     * feeds AndroidLocationTracker and both the online and offline trackers.
     */
    public LocationSender provideDriverDataSource(DriverApi driverApi, Gson gson) {
        return new DriverLocationRepository(driverApi, gson, application);
    }

    /**
     * DaltaTiaRepositoryImpl is the DaltaTiaManager used by DriveProposalPollingService. It is a
     * different class from the app.driver DaltaTiaRepository built in provideCoordinatorSource.
     */
    public DaltaTiaManager provideDaltaTiaSource(RideProposalApi daltaTiaApi) {
        return new DaltaTiaRepositoryImpl(daltaTiaApi);
    }

    public RideDataSource provideRideSource(RideApi rideApi) {
        return new RideRepositoryImp(rideApi);
    }

    public DriveDataSource provideDriveSource(DriveApi driveApi) {
        return new DriveRepositoryImp(driveApi);
    }

    /**
     * DriverRepositoryImp also receives the ServerTimeStore from provideDriverStore. The resulting
     * DriverRepository feeds DrivePollingMicroService and the use cases in PaymentModule and
     * ReferralModule.
     */
    public DriverRepository provideDriverSource(DriverApi driverApi, ServerTimeStore serverTimeStore) {
        return new DriverRepositoryImp(driverApi, serverTimeStore);
    }

    public MessageRepository provideMessageSource(MessageApi messageApi) {
        return new MessageRepositoryImp(messageApi);
    }

    public TraversedDistanceService provideTraverseDistanceSource(TraverseDistanceAPI api) {
        return new TraversedDistanceRepositoryImpl(api);
    }

    public TutorialHintService provideSupportSource(SupportApi supportApi) {
        return new SupportRepositoryImp(supportApi);
    }

    /**
     * ConnectionStatusRepository wraps the connection-check API and is handed to
     * ServerConnectionMicroService.
     */
    public ConnectionStatusProvider provideConnectionCheckSource(ConnectionCheckApi connectionCheckApi) {
        return new ConnectionStatusRepository(connectionCheckApi);
    }

    public AdventureService provideAdventureSource(AdventureApi adventureApi) {
        return new AdventureRepositoryImp(adventureApi);
    }

    public SupportApi2 provideChatSource(FaqService userApi) {
        return new RemoteFaqRepository(userApi);
    }

    /**
     * DeviceInfoProvider gets the context, a fixed integer argument and the shared Gson;
     * HttpClientFactory reads a DeviceInfoStore to build its X-Agent header.
     */
    public DeviceInfoStore provideTrackingSource(Context context, Gson gson) {
        return new DeviceInfoProvider(context, 102019001, gson);
    }

    /**
     * Uses the Application passed as an argument, which shadows the module's field of the same
     * name.
     */
    public ChabokAgent provideDatabase(Application application) {
        return new ChabokAgentImpl(application);
    }

    /**
     * Combines two trackers that are built anew on each call; only the Android tracker gets the
     * LocationSender, while the fused one gets just the context.
     */
    public LocationRepository provideLocalizationStore(LocationSender locationSender, Context context) {
        return new MultiLocationTracker(new FusedLocationTracker(context), new AndroidLocationTracker(context, locationSender));
    }

    /**
     * The parameter order differs from the constructor's: the sender goes first and the developer
     * settings last. This tracker shares the LocationRepository and LocationSender types with the
     * offline tracker.
     */
    public OnlineLocationTracker provideSyncStore(DeveloperSettingsStore locationStoreDeveloper, LocationRepository locationRepository, LocationSender locationSender, DriverStatusStore driverStatusSource) {
        return new OnlineLocationTracker(locationSender, driverStatusSource, locationRepository, locationStoreDeveloper);
    }

    /**
     * Same as provideSyncStore plus AccountManager2, which is passed third to the constructor.
     */
    public OfflineLocationTracker provideSyncManager(DeveloperSettingsStore locationStoreDeveloper, LocationRepository locationRepository, LocationSender locationSender, DriverStatusStore driverStatusSource, AccountManager2 accountManager2) {
        return new OfflineLocationTracker(locationSender, driverStatusSource, accountManager2, locationRepository, locationStoreDeveloper);
    }

    public AppLifecycleMicroService provideObserverStore(AppStateRepository appStateRepository, PendingIntentLauncher launcher) {
        return new AppLifecycleMicroService(appStateRepository, launcher);
    }

    /**
     * DriverApplicationObserver is built on the same AppStateRepository type as
     * AppLifecycleMicroService.
     */
    public DriverApplicationObserver provideApplicationObserver(AppStateRepository appStateRepository) {
        return new DriverApplicationObserver(appStateRepository);
    }

    /**
     * ApplicationStarterImpl needs a PhoneWaker from outside this module; DaltaTiaDisplayer takes
     * the resulting ApplicationStarter.
     */
    public ApplicationStarter provideStorageManager(Context context, PhoneWaker phoneWaker) {
        return new ApplicationStarterImpl(context, phoneWaker);
    }

    /**
     * The local proposal store and the notifier go into the app.driver DaltaTiaRepository;
     * DaltaTiaGCMicroService takes it as its remote source.
     */
    public DriveProposalFinisher provideCoordinatorSource(RideProposalDataStore daltaTiaLocalSource, DaltaTiaNotifier daltaTiaNotifier) {
        return new DaltaTiaRepository(daltaTiaLocalSource, daltaTiaNotifier);
    }

    /**
     * Gathers the local store, the proposal gate, the notifier, the ApplicationStarter and the ack
     * sender into DaltaTiaDisplayer. Its RideProposalShower is used by both
     * DriveProposalPollingService and DrivePollingMicroService.
     */
    public RideProposalShower provideCoordinator(RideProposalDataStore daltaTiaLocalSource, DriverProposalGate rideStatusCoordinator, DaltaTiaNotifier daltaTiaNotifier, ApplicationStarter applicationStarter, DaltaTiaAckSender ackSender) {
        return new DaltaTiaDisplayer(daltaTiaLocalSource, rideStatusCoordinator, daltaTiaNotifier, applicationStarter, ackSender);
    }

    /**
     * The constructor takes the gate before the shower, the reverse of this method's parameter
     * order. It also receives Kotlin's IO dispatcher, read from Java through the getIO getter.
     */
    public DriveProposalPollingService provideRideInteractor(GetDriveProposal getDaltaTia, DaltaTiaManager daltaTiaRepository, RideProposalShower daltaTiaShower, DriverProposalGate driverProposalGate) {
        return new DriveProposalPollingService(getDaltaTia, daltaTiaRepository, driverProposalGate, daltaTiaShower, Dispatchers.getIO());
    }

    /**
     * Also runs on Kotlin's IO dispatcher, with the local store and the DriveProposalFinisher from
     * provideCoordinatorSource.
     */
    public DaltaTiaGCMicroService provideRideStateInteractor(RideProposalDataStore daltaTiaLocalSource, DriveProposalFinisher daltaTiaRemoteSource) {
        return new DaltaTiaGCMicroService(daltaTiaLocalSource, daltaTiaRemoteSource, Dispatchers.getIO());
    }

    /**
     * Built from the stored application; AdjustDriveTracker in provideTaskList is its consumer.
     */
    public AdjustAgent provideUserAgentStore() {
        return new AdjustAgentImpl(application);
    }

    public DriveRoutingChangeNotifier provideDriveRoutingChangeNotifier(Context context) {
        return new DriveChangeNotifier();
    }

    /**
     * The list holds four listeners in this order: DriveNotifier, DriveSoundNotifier,
     * AdjustDriveTracker, then the routing notifier. Copying Arrays.asList into a new ArrayList
     * gives a resizable list, since Arrays.asList alone rejects add and remove.
     */
    public ArrayList<DrivePulledListener> provideTaskList(DriverSoundPlayer driverAlarmUseCase, DriveDataSource driverRatingInteractor, AdjustAgent adjustAgent, DriveRoutingChangeNotifier batteryMonitor) {
        return new ArrayList<>(Arrays.asList(new DriveNotifier(), new DriveSoundNotifier(driverAlarmUseCase), new AdjustDriveTracker(adjustAgent), batteryMonitor));
    }

    /**
     * DrivePollingMicroService is the DriveRideService. It gets the listener list from
     * provideTaskList and Kotlin's IO dispatcher, and its arguments come in a different order from
     * this method's parameters: the driver repository before the status store, and the ride source
     * after it.
     */
    public DriveRideService provideTaskRunner(Context context, ArrayList<DrivePulledListener> listeners, DriveDataSource driveLocalSource, RideDataSource rideDataSource, DriverStatusStore driverStatusSource, DriverRepository driverRepository, RideProposalShower daltaTiaLocalSource) {
        return new DrivePollingMicroService(context, listeners, driveLocalSource, driverRepository, driverStatusSource, rideDataSource, daltaTiaLocalSource, Dispatchers.getIO());
    }

    /**
     * Receives the ServerConnectionEvent relay type built by provideRideStatusObservable,
     * alongside the connection-check repository.
     */
    public ServerConnectionMicroService provideConnectionStatusInteractor(ConnectionStatusProvider connectionCheckSource, EventRelay<ServerConnectionEvent> rideStatusObservable) {
        return new ServerConnectionMicroService(connectionCheckSource, rideStatusObservable);
    }

    /**
     * Passes all thirteen arguments in the order declared: the context, the three broadcast
     * receivers, the two status use cases, the three event relays, the executor, the
     * essential-module listener, the background Handler and the driver status store. The receivers
     * are written fully qualified but are the same classes as the imports.
     */
    public ConnectivityMicroService provideAppStatusMonitor(
            Context context,
            taxi.tap30.driver.receiver.GpsStatusChangeReceiver gpsStatusReceiver,
            taxi.tap30.driver.receiver.InternetStatusChangeReceiver internetStatusReceiver,
            taxi.tap30.driver.receiver.NotificationOnClickBroadcastReceiver notificationReceiver,
            GetGpsModuleStatusUseCase locationSource,
            GetInternetConnectionStatusUseCase connectivitySource,
            EventRelay<GpsModuleEvent> gpsStatusObservable,
            EventRelay<InternetConnectionEvent> networkStatusObservable,
            EventRelay<ServerConnectionEvent> rideStatusObservable,
            UseCaseExecutor useCaseExecutor,
            EssentialWorkingModuleListener essentialWorkingModuleListener,
            Handler handlerThread,
            DriverStatusStore driverStatusSource) {
        return new ConnectivityMicroService(
                context,
                gpsStatusReceiver,
                internetStatusReceiver,
                notificationReceiver,
                locationSource,
                connectivitySource,
                gpsStatusObservable,
                networkStatusObservable,
                rideStatusObservable,
                useCaseExecutor,
                essentialWorkingModuleListener,
                handlerThread,
                driverStatusSource);
    }


    /**
     * Reads the essential-module relay type and reports through the LineFraudReporter from
     * provideLocationStore, together with the context and the driver status store.
     */
    public EssentialModuleFraudMonitor provideRideMonitor(EventRelay<EssentialWorkingModuleEvent> essentialWorkingModuleEvent, Context context, LineFraudReporter locationStore, DriverStatusStore driverStatusSource) {
        return new EssentialModuleFraudMonitor(essentialWorkingModuleEvent, context, locationStore, driverStatusSource);
    }

    /**
     * Takes the SortOrder relay from provideReferredUsersCache and the UserSettingsStore from
     * provideDriverCache.
     */
    public FloatingWidgetController provideGpsMonitor(EventRelay<SortOrder> referredUsersCache, Context context, UserSettingsStore driverCache) {
        return new FloatingWidgetController(referredUsersCache, context, driverCache);
    }

    /**
     * LocationLogger is backed by DebugApplicationRepositoryImp over the DebugApi.
     */
    public LocationLogger provideDebugSource(DebugApi locationSourceDebug, Context context) {
        return new DebugApplicationRepositoryImp(locationSourceDebug, context);
    }

    public EnabledFeaturesStore provideHistoryStore() {
        return new EnabledFeaturesStore();
    }

    /**
     * The QuestNavigator comes from provideSessionTokenStore and the LineOptOutNavigator from
     * provideSchedulerProvider.
     */
    public Navigator provideNavigator(QuestNavigator sessionTokenStore, LineOptOutNavigator schedulerProvider) {
        return new Navigator(sessionTokenStore, schedulerProvider);
    }

    /**
     * The parameter order is the reverse of the constructor's. The phone number is read from the
     * TextStore2 that the initial data saves it in.
     */
    public GetSupportPhoneNumber provideConnectionMonitor(PostExecutionThread postExecutionThread, UseCaseExecutor useCaseExecutor, TextStore2 supportPhoneNumberStore) {
        return new GetSupportPhoneNumber(useCaseExecutor, postExecutionThread, supportPhoneNumberStore);
    }

    /**
     * AlertSoundPlayer is the DriverSoundPlayer that DriveSoundNotifier wraps in provideTaskList;
     * the vibrator, settings store and MediaPlayer come from this module's own providers.
     */
    public DriverSoundPlayer provideAlarmSource(Vibrator vibrator, UserSettingsStore driverCache, MediaPlayer mediaPlayer, Context context) {
        return new AlertSoundPlayer(vibrator, driverCache, mediaPlayer, context);
    }

    public LineOptOutNavigator provideSchedulerProvider() {
        return new LineOptOutNavigatorImpl();
    }

    /**
     * ScopeTree is given the whole AppComponent2 rather than individual dependencies.
     */
    public ScopeTree provideScopeTree(AppComponent2 appComponent2) {
        return new ScopeTree(appComponent2);
    }

}
