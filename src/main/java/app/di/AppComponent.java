/*
 * Wires the driver app's object graph: the root component holds the app-wide bindings, and nested
 * inner classes form the subcomponents for services, receivers, the root activity and each screen,
 * reading the outer providers directly. initialize assigns the providers in dependency order; a
 * DoubleCheck provider builds its object on first get and then returns that one instance, while an
 * unwrapped one builds anew on every get. Targets receive objects or providers through injectTo. A
 * subcomponent's own DoubleCheck providers last as long as that subcomponent instance.
 */
package app.di;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Vibrator;

import java.util.ArrayList;
import javax.inject.Provider;

import account.AuthInterceptor;
import app.account.AccountManager2;
import app.adjust.AdjustAgent;
import app.base.TicketDataSource;
import app.bus.CacheStore;
import app.bus.EventRelay;
import app.bus.NegativeCreditActionBus;
import app.bus.NewMessageReceiveBus;
import app.bus.UserBlockBus;
import app.chabok.ChabokAgent;
import app.core.utils.NotificationTimer;
import app.course.CancellationReasonsStore;
import app.course.CourseVideoStatusUpdater;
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
import app.di2.AccountModule;
import app.di2.AppModule2;
import app.di2.ApplicationFactory;
import app.di2.ContextFactory;
import app.di2.DriveHistoryDetailDataMapperFactory;
import app.di2.DriveHistoryModule;
import app.di2.DriveProposalApplicationStarterFactory;
import app.di2.DriverApplicationObserverFactory;
import app.di2.FavoriteDestinationDataMapperFactory;
import app.di2.FavoriteDestinationStatusFactory;
import app.di2.FavoriteLocationsModule;
import app.di2.FloatingWidgetMicroServiceFactory;
import app.di2.HomeModule;
import app.di2.HttpClientFactory;
import app.di2.LoyaltyRegisterBusFactory;
import app.di2.MessageTabModule;
import app.di2.NetworkModule;
import app.di2.NpsDataModule;
import app.di2.OfflineMessageDataStoreFactory;
import app.di2.PaymentModule;
import app.di2.ReferralModule;
import app.di2.RevenueDetailsModule;
import app.di2.RootModule;
import app.di2.SignUpModule;
import app.di2.TripHistoryModule;
import app.di2.TutorialDataStoreFactory;
import app.di2.TutorialDataStoreModule;
import app.di2.UserRepositoryFactory;
import app.di2.VideoStatusFactory;
import app.di2.VideoStatusModule;
import app.di3.AppModules;
import app.drawer.DrawerConfig;
import app.drive.AckSenderFactory;
import app.drive.ApplicationStarter;
import app.drive.DaltaTiaAckSender;
import app.drive.DaltaTiaNotifier;
import app.drive.DriveModuleFactory;
import app.drive.DriveProposalFinisher;
import app.drive.DriverProposalGate;
import app.drive.NotificationHandlerFactory;
import app.drive.data.AppStateRepository;
import app.drive.data.AppUpdateChecker;
import app.drive.data.AuthService;
import app.drive.data.ConnectionStatusProvider;
import app.drive.data.CreditService;
import app.drive.data.DeveloperSettingsStore;
import app.drive.data.DeviceInfoStore;
import app.drive.data.DriveDataSource;
import app.drive.data.DriverRepository;
import app.drive.data.DriverSoundPlayer;
import app.drive.data.DriverStatusStore;
import app.drive.data.HeatmapService;
import app.drive.data.LineFraudReporter;
import app.drive.data.LocationLogger;
import app.drive.data.LocationSender;
import app.drive.data.LoyaltyService;
import app.drive.data.MessageRepository;
import app.drive.data.PaymentService;
import app.drive.data.RideDataSource;
import app.drive.data.ServerTimeStore;
import app.drive.data.SettlementService;
import app.drive.data.SupportTicketService;
import app.drive.data.TraversedDistanceService;
import app.drive.data.TutorialHintService;
import app.drive.data.UserSessionStore;
import app.drive.data.UserSettingsStore;
import app.drive.data.UserStore;
import app.drive.data.ZoneConfigService;
import app.drive2.DriveRideService;
import app.drive3.DriveRoutingChangeNotifier;
import app.driver.diagnostics.AnalyticsAgent;
import app.driver.rideoverlay.AppLifecycleMicroService;
import app.driver.rideoverlay.ConnectivityMicroService;
import app.driver.rideoverlay.DaltaTiaGCMicroService;
import app.driver.rideoverlay.DriveProposalPollingService;
import app.driver.rideoverlay.EssentialModuleFraudMonitor;
import app.driver.rideoverlay.FloatingWidgetController;
import app.driver.rideoverlay.ServerConnectionMicroService;
import app.driver.usecase.ActivateFavoriteDestinationUseCase;
import app.driver.usecase.AddFavoriteDestinationUseCase;
import app.driver.usecase.CancelFavoriteDestinationProviderFactory;
import app.driver.usecase.CancelFavoriteDestinationUseCase;
import app.driver.usecase.CheckDriverBackground;
import app.driver.usecase.CheckDriverBackgroundProviderFactory;
import app.driver.usecase.GetCachedHeatmapUseCase;
import app.driver.usecase.GetDriverAdditionInfo;
import app.driver.usecase.GetDriverMessageUseCase;
import app.driver.usecase.GetDriverMessagesUseCase;
import app.driver.usecase.GetDriverProfileUseCase;
import app.driver.usecase.GetDriverRatingUseCase;
import app.driver.usecase.GetEarning;
import app.driver.usecase.GetFavoriteDestinations;
import app.driver.usecase.GetGpsModuleStatusUseCase;
import app.driver.usecase.GetHeatmap;
import app.driver.usecase.GetInboxInfoUseCase;
import app.driver.usecase.GetInternetConnectionStatusUseCase;
import app.driver.usecase.GetOfflineMessage;
import app.driver.usecase.GetProfilePageData;
import app.driver.usecase.GetRevenueUseCase;
import app.driver.usecase.InjectionFactory;
import app.driver.usecase.IsBackgroundCheckInformedProviderFactory;
import app.driver.usecase.IsBackgroundCheckInformedUseCase;
import app.driver.usecase.LogoutUseCase;
import app.driver.usecase.MembersInjectorFactory;
import app.driver.usecase.NoticeBackgroundCheckInformed;
import app.driver.usecase.NoticeBackgroundCheckInformedFactory;
import app.driver.usecase.PayBackgroundTollProviderFactory;
import app.driver.usecase.PayBackgroundTollUseCase;
import app.driver.usecase.RemoveFavoriteDestination;
import app.driver.usecase.UpdateOnlineStatus;
import app.error.ErrorMessageParser;
import app.error.EssentialWorkingModuleListener;
import app.event.EssentialWorkingModuleEvent;
import app.event.RegistrationState;
import app.event.SortOrder;
import app.eventbus.ReferralBus;
import app.factory.ConfigUseCaseFactory;
import app.factory.DriveHistoryUseCase;
import app.factory.DriveHistoryUseCaseFactory;
import app.factory.DriveUseCaseFactory;
import app.factory.GetDriveHistory;
import app.factory.GetDriveProposal;
import app.factory.GetRideHistory;
import app.factory.RideHistoryUseCase;
import app.factory.RideUseCaseFactory;
import app.flurry.FlurryAnalyticsAgent;
import app.help.usecase.GetActiveTicketsCountUseCase;
import app.help.usecase.GetFaqCategoriesUseCase;
import app.help.usecase.GetTicketsWithPaginationUseCase;
import app.injection.BackgroundServicesInjector;
import app.injection.PushMessagingServiceInjector;
import app.injection2.ActiveFavoriteDestinationInjector;
import app.injection2.BackgroundDetailsInjector;
import app.injection2.CancelFavoriteDestinationMembersInjector;
import app.injection2.CourseDetailMembersInjector;
import app.injection2.CreditScreenInjector;
import app.injection2.DailyRevenueScreenMembersInjector;
import app.injection2.DriveHistoryDetailInjector;
import app.injection2.EditIbanInjector;
import app.injection2.FaqAnswerInjector;
import app.injection2.FaqMembersInjector;
import app.injection2.HomeController;
import app.injection2.HomeControllerMembersInjector;
import app.injection2.HomeScreenMembersInjector;
import app.injection2.InboxMembersInjector;
import app.injection2.LoggedInControllerMembersInjector;
import app.injection2.LoginScreenInjector;
import app.injection2.LoyaltyInjector;
import app.injection2.LoyaltyLevelControllerMembersInjector;
import app.injection2.LoyaltyRegisterControllerMembersInjector;
import app.injection2.MessagesInjector;
import app.injection2.MissionDialogMembersInjector;
import app.injection2.MonthlyRevenueMembersInjector;
import app.injection2.NewTicketControllerInjector;
import app.injection2.NpsInjector;
import app.injection2.PackageNameIssueInjector;
import app.injection2.ProfileInfoInjector;
import app.injection2.ProfileScreenMembersInjector;
import app.injection2.ReferralScreenInjector;
import app.injection2.RevenueDetailsInjector;
import app.injection2.RevenueScreenMembersInjector;
import app.injection2.SettlementConfigInjector;
import app.injection2.SignUpMembersInjector;
import app.injection2.SosMembersInjector;
import app.injection2.SplashScreenInjector;
import app.injection2.StatusToggleInjector;
import app.injection2.TicketDetailedControllerMembersInjector;
import app.injection2.TicketHistoryMembersInjector;
import app.injection2.TransactionsScreenMembersInjector;
import app.injection2.TripHistoryMembersInjector;
import app.injection2.TutorialControllerMembersInjector;
import app.injection2.VerificationCodeMembersInjector;
import app.injection2.WeeklyRevenueInjector;
import app.location2.LocationRepository;
import app.location3.OfflineLocationTracker;
import app.location3.OnlineLocationTracker;
import app.mapper.AggregatedCreditHistoryMapper;
import app.mapper.BlockedAppsMapper;
import app.mapper.DriveHistoryDetailMapper;
import app.mapper.DriveHistoryViewModelMapper;
import app.mapper.FavoriteDestinationMapper;
import app.mapper.LoyaltyLevelsMapper;
import app.mapper.RideHistoryListMapper;
import app.mapper.RideHistoryViewModelMapper;
import app.message.GetMessageList;
import app.message.GetUnreadMessageCount;
import app.message.ObserveMessageEventsUseCase;
import app.messages.AnalyticsPresenterInjector;
import app.messages.MessageListFragment;
import app.messages.PresenterInjector;
import app.messages.TabMessagesFragment;
import app.module.ChangeServerViewModifierFactory;
import app.module.DeveloperSettingsRepositoryFactory;
import app.module.LoggerProxy;
import app.module.LoggerProxyFactory;
import app.module.MideraProxyFactory;
import app.module.MultiDexProxy;
import app.module.MultiDexProxyFactory;
import app.module.WatchTowerProxyFactory;
import app.network.NotificationStore;
import app.presenter.AddFavoriteDestinationPresenter;
import app.presenter.AddFavoriteDestinationPresenterFactory;
import app.presenter.AnalyticsAgentInjector;
import app.presenter.AnalyticsAgentInjectorFactory;
import app.presenter.AppUpdateFactory;
import app.presenter.ApproveButtonPresenter;
import app.presenter.BackgroundTollPresenter;
import app.presenter.BackgroundTollPresenterFactory;
import app.presenter.CancelFavoriteDestinationPresenter;
import app.presenter.CancelFavoriteDestinationPresenterFactory;
import app.presenter.CreditHistoryPresenter;
import app.presenter.CreditHistoryPresenterFactory;
import app.presenter.CreditPresenter;
import app.presenter.CreditPresenterFactory;
import app.presenter.DashboardPresenter;
import app.presenter.DashboardPresenterFactory;
import app.presenter.DefaultViewStatePresenter;
import app.presenter.DependencyBundleFactory;
import app.presenter.DriveHistoryDetailPresenter;
import app.presenter.DriveHistoryDetailPresenterFactory;
import app.presenter.DriveHistoryDetailPresenter_Factory;
import app.presenter.DriverMessagesPresenter;
import app.presenter.DriverMessagesPresenterFactory;
import app.presenter.DriverNpsPresenter;
import app.presenter.DriverProfilePresenter;
import app.presenter.DriverProfilePresenterFactory;
import app.presenter.EarningPresenter;
import app.presenter.EarningPresenter2;
import app.presenter.EarningPresenter2Factory;
import app.presenter.EarningPresenter3;
import app.presenter.EarningPresenterFactory;
import app.presenter.EmptyFactory;
import app.presenter.FaqRatingPresenter;
import app.presenter.FaqRatingPresenterFactory;
import app.presenter.FavoriteDestinationPresenter;
import app.presenter.FavoriteDestinationPresenterFactory;
import app.presenter.FavoriteDestinationsPresenter;
import app.presenter.HelpPresenter;
import app.presenter.HelpPresenterFactory;
import app.presenter.InRidePresenterFactory;
import app.presenter.InboxUnreadPresenter;
import app.presenter.InboxUnreadPresenterFactory;
import app.presenter.InjectedPresenterFactory;
import app.presenter.JoinLoyaltyClubPresenter;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenterFactory;
import app.presenter.LoyaltyPresenter;
import app.presenter.LoyaltyPresenterFactory;
import app.presenter.MessageCountPresenter;
import app.presenter.MessageCountPresenterFactory;
import app.presenter.MessageListPresenter;
import app.presenter.MessageListPresenterFactory;
import app.presenter.PhoneSignInPresenter;
import app.presenter.PhoneSignInPresenterFactory;
import app.presenter.PreRidePresenter;
import app.presenter.PreRidePresenterFactory;
import app.presenter.PresenterFactoryWithInjection;
import app.presenter.ProfilePresenter;
import app.presenter.ReferralPresenter;
import app.presenter.ReferralPresenterFactory;
import app.presenter.ReportPackageNameIssuePresenter;
import app.presenter.RevenueUpdatePresenter;
import app.presenter.RevenueUpdatePresenterFactory;
import app.presenter.RideStatusPresenterFactory;
import app.presenter.SettlementPresenter;
import app.presenter.SettlementPresenter2;
import app.presenter.SettlementPresenter3;
import app.presenter.SettlementPresenter3Factory;
import app.presenter.SettlementPresenterFactory;
import app.presenter.SimpleFactory;
import app.presenter.SimplePresenterFactory;
import app.presenter.SplashPresenter;
import app.presenter.SplashPresenter2;
import app.presenter.StatusTogglePresenter;
import app.presenter.StatusTogglePresenterFactory;
import app.presenter.TicketDetailPresenter;
import app.presenter.TicketDetailPresenterFactory;
import app.presenter.TicketPresenter;
import app.presenter.TicketPresenterFactory;
import app.presenter.TicketsPresenter;
import app.presenter.TicketsPresenterFactory;
import app.presenter.TripHistoryPresenter;
import app.presenter.TutorialCoursesPresenter;
import app.presenter.TutorialCoursesPresenterFactory;
import app.presenter.UserErrorPresenter;
import app.presenter.VerificationPresenter;
import app.presenter.VerificationPresenterFactory;
import app.presenter.VideoStatusPresenter;
import app.presenter.VideoStatusPresenterFactory;
import app.repository.SettlementRepository;
import app.repository.SupportTicketRepositoryImp;
import app.repository.ZoneConfigRepositoryImp;
import app.scope2.ScopeTree;
import app.setting.SettingControllerMembersInjector;
import app.setting.SettingPresenter;
import app.setting.SettingPresenterFactory;
import app.setting.optout.LineOptOutNavigator;
import app.startup.InitialDataUseCase;
import app.subcomponent.ActiveFavoriteDestinationComponent;
import app.subcomponent.AddFavoriteDestinationDetailsComponent;
import app.subcomponent.AddFavoriteDestinationMapComponent;
import app.subcomponent.AnswerComponent;
import app.subcomponent.CancelFavoriteDestinationDialogComponent;
import app.subcomponent.ControllerComponent;
import app.subcomponent.CourseDetailComponent;
import app.subcomponent.DailyRevenueComponent;
import app.subcomponent.DriveHistoryDetailsComponent;
import app.subcomponent.EditIbanComponent;
import app.subcomponent.FaqComponent;
import app.subcomponent.FaqDetailsComponent;
import app.subcomponent.FavoriteLocationsComponent;
import app.subcomponent.IncentivesComponent;
import app.subcomponent.LoyaltyLevelComponent;
import app.subcomponent.LoyaltyParentComponent;
import app.subcomponent.MessageListComponent;
import app.subcomponent.MessageParentComponent;
import app.subcomponent.MissionDialogComponent;
import app.subcomponent.MonthlyRevenueComponent;
import app.subcomponent.NewTicketComponent;
import app.subcomponent.NoticeDialogComponent;
import app.subcomponent.PackageNameIssueComponent;
import app.subcomponent.ProfileInfoComponent;
import app.subcomponent.RevenueComponent;
import app.subcomponent.RevenueParentComponent;
import app.subcomponent.SettingComponent;
import app.subcomponent.StatusToggleComponent;
import app.subcomponent.TicketDetailedComponent;
import app.subcomponent.TicketHistoryComponent;
import app.subcomponent.TripHistoryComponent;
import app.subcomponent.WeeklyRevenueComponent;
import app.support.GetSupportPhoneNumber;
import app.support.GetTutorialCourses;
import app.support.UpdateVideoStatus;
import app.torlavia.DrivePulledListener;
import app.ui.stepper.QuestNavigator;
import app.usecase.AddAccountUseCase;
import app.usecase.ConfirmVerificationUseCase;
import app.usecase.LoginUseCase;
import app.usecase.SignUpUseCase;
import app.usecase2.ContextBoundFactory;
import app.usecase2.DeleteAccountExecutor;
import app.usecase2.DeleteAccountExecutorFactory;
import app.usecase2.GetUserUseCase;
import app.usecase2.IsUpdateSkippedUseCase;
import app.usecase2.PhoneWaker;
import app.usecase2.SaveUserUseCase;
import app.usecase2.SkipOptionalUpdateUseCase;
import app.usecase2.UserCallStatusChecker;
import app.usecase2.UserCallStatusCheckerFactory;
import app.usecase3.GetEnabledFeaturesUseCase;
import app.usecase3.GetEnabledFeaturesUseCaseFactory;
import app.usecase3.GetGmsVersionInfoUseCase;
import app.usecase3.OpenDriveUseCaseFactory;
import app.usecase3.ReportPackageNameIssueUseCase;
import app.usecase3.ReportPackageNameIssueUseCaseFactory;
import app.usecase3.UpdateDeviceInfoUseCase;
import bus.ReferralDialogResultBus;
import com.google.gson.Gson;
import core.errors.ThrowableParser;
import credit.usecases.GetUserCreditUseCase;
import credit.usecases.PaginatedCreditHistoryUseCase;
import dagger.MembersInjector;
import app.drive.data.DaltaTiaManager;
import event.GpsModuleEvent;
import event.InternetConnectionEvent;
import event.ServerConnectionEvent;
import proposal.RideProposalDataStore;
import proposal.RideProposalShower;
import navigation.Navigator;
import app.restart.AppRestarter;
import app.ride.navactions.FaqNavigator;
import app.di2.FaqNavigatorFactory;
import app.faq.SupportApi2;
import app.faq.FaqService;
import reward.RewardModule;
import reward.RewardsRepositoryFactory;
import reward.RewardsDataSource;
import reward.RewardApi;
import app.drive.data.AdventureService;
import taxi.tap30.api.AdventureApi;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import di.auth.LoginComponent;
import di.auth.SignUpComponent;
import di.auth.VerificationCodeComponent;
import driver.location.LocationReceiverInjector;
import driver.payment.PaymentTransactionUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import feature.plugin.FeatureModule;
import feature.plugin.NotificationFeature;
import initial.BlockedAppsChecker;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import launcher.PendingIntentLauncher;
import loyalty.GetLoyaltyLevelsUseCase;
import loyalty.GetLoyaltyStatusUseCase;
import loyalty.JoinLoyaltyClubUseCase;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import settlement.revenue.RevenueUseCase;
import settlement.revenue.RevenueUseCaseFactory;
import settlement.revenue.WithdrawUseCase;
import settlement.revenue.WithdrawUseCaseFactory;
import support.GetFaqRating;
import support.GetTicketDetail;
import support.RateFaqAnswer;
import taxi.tap30.api.AppApi;
import taxi.tap30.api.ConnectionCheckApi;
import taxi.tap30.api.CreditApi;
import taxi.tap30.api.DebugApi;
import taxi.tap30.api.DriveApi;
import taxi.tap30.api.DriverApi;
import taxi.tap30.api.InitialApi;
import taxi.tap30.api.LoyaltyApi;
import taxi.tap30.api.MessageApi;
import taxi.tap30.api.PaymentApi;
import taxi.tap30.api.RegistrationApi;
import taxi.tap30.api.RideApi;
import taxi.tap30.api.RideProposalApi;
import taxi.tap30.api.SettlementApi;
import taxi.tap30.api.SupportApi;
import taxi.tap30.api.TraverseDistanceAPI;
import taxi.tap30.api.ZoneConfigApi;
import taxi.tap30.driver.DriverApplication;
import taxi.tap30.driver.DriverApplicationObserver;
import taxi.tap30.driver.RootActivity;
import taxi.tap30.driver.feature.setting.main.SettingController;
import taxi.tap30.driver.receiver.GpsStatusChangeReceiver;
import taxi.tap30.driver.receiver.InternetStatusChangeReceiver;
import taxi.tap30.driver.receiver.LocationChangedReceiver;
import taxi.tap30.driver.receiver.NotificationOnClickBroadcastReceiver;
import taxi.tap30.driver.service.BackgroundServices;
import taxi.tap30.driver.service.PushMessagingService;
import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController;
import taxi.tap30.driver.ui.controller.BackgroundDetailsController;
import taxi.tap30.driver.ui.controller.CancelFavoriteDestinationDialogController;
import taxi.tap30.driver.ui.controller.CourseDetailController;
import taxi.tap30.driver.ui.controller.CreditScreen;
import taxi.tap30.driver.ui.controller.DailyRevenueScreen;
import taxi.tap30.driver.ui.controller.DetailedMessageController;
import taxi.tap30.driver.ui.controller.DriveHistoryDetailController;
import taxi.tap30.driver.ui.controller.EditIbanScreen;
import taxi.tap30.driver.ui.controller.FaqAnswerController;
import taxi.tap30.driver.ui.controller.FaqController;
import taxi.tap30.driver.ui.controller.FaqDetailedQuestionsController;
import taxi.tap30.driver.ui.controller.HomeScreen;
import taxi.tap30.driver.ui.controller.InboxController;
import taxi.tap30.driver.ui.controller.IncentivesController;
import taxi.tap30.driver.ui.controller.LoggedInController;
import taxi.tap30.driver.ui.controller.LoginScreen;
import taxi.tap30.driver.ui.controller.LoyaltyController;
import taxi.tap30.driver.ui.controller.LoyaltyLevelController;
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController;
import taxi.tap30.driver.ui.controller.MessagesController;
import taxi.tap30.driver.ui.controller.MissionDialogController;
import taxi.tap30.driver.ui.controller.MonthlyRevenueScreen;
import taxi.tap30.driver.ui.controller.NewTicketController;
import taxi.tap30.driver.ui.controller.NpsController;
import taxi.tap30.driver.ui.controller.PackageNameIssueController;
import taxi.tap30.driver.ui.controller.ProfileInfoController;
import taxi.tap30.driver.ui.controller.ProfileScreen;
import taxi.tap30.driver.ui.controller.ReferralScreen;
import taxi.tap30.driver.ui.controller.RevenueDetailsScreen;
import taxi.tap30.driver.ui.controller.RevenueScreen;
import taxi.tap30.driver.ui.controller.SOSController;
import taxi.tap30.driver.ui.controller.SettlementConfigScreen;
import taxi.tap30.driver.ui.controller.SignUpScreen;
import taxi.tap30.driver.ui.controller.SplashScreen;
import taxi.tap30.driver.ui.controller.StatusToggleController;
import taxi.tap30.driver.ui.controller.TicketDetailedController;
import taxi.tap30.driver.ui.controller.TicketHistoryController;
import taxi.tap30.driver.ui.controller.TransactionsScreen;
import taxi.tap30.driver.ui.controller.TripHistoryController;
import taxi.tap30.driver.ui.controller.TutorialController;
import taxi.tap30.driver.ui.controller.VerificationCodeScreen;
import taxi.tap30.driver.ui.controller.WeeklyRevenueScreen;
import taxi.tap30.driver.ui.controller.favorite.AddFavoriteDestinationsDetailsController;
import taxi.tap30.driver.ui.controller.favorite.AddFavoriteDestinationsMapController;
import taxi.tap30.driver.ui.controller.favorite.FavoriteDestinationsController;
import ticket.SendTicketUseCase;

/**
 * The application's dependency graph: the root component, built from AppModule2 and the
 * developer tools module, with one nested class per subcomponent. Bindings held in a
 * DoubleCheck provider are created once per component; the others are created on every request.
 */
public final class AppComponent implements AppComponent2 {

    /**
     * Message for the NullPointerException that Preconditions.checkNotNull throws when a module
     * method returns null; the module-backed providers below pass it, so a null binding fails on
     * the first get of that provider instead of spreading through the graph.
     */
    static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

    /**
     * The only module the Builder insists on; most app-wide bindings call its provide methods, and
     * the scope tree is built by it from this component.
     */
    private final AppModule2 appModule2;

    /**
     * Developer-tools module behind the multidex, logger, Midera and WatchTower proxies, the
     * developer settings store and the change-server view modifier; it is set through
     * Builder.devToolsModule or made with its no-argument constructor.
     */
    private final app.module.AppModule devToolsModule;

    /**
     * Backs the RegistrationState relay, the initial, credit, payment and loyalty APIs and
     * sources, two unscoped history mappers and a few use cases. The Builder has no setter for it,
     * so it is always the instance build creates.
     */
    private final PaymentModule paymentModule;

    /**
     * Supplies the auth interceptor and the Retrofit instance; the Builder has no setter for it
     * either, so it is always default-constructed.
     */
    private final NetworkModule networkModule;

    /**
     * Builds the OkHttp client; always the default instance build creates.
     */
    private final HttpClientFactory httpClientFactory;

    /**
     * Shares its simple name with the developer-tools module's class but is app.di2.AppModule.
     * Only the splash component reads it, for its use cases, initial data error handler and
     * package-name mapper.
     */
    private final app.di2.AppModule appModule;

    /**
     * The app-wide providers. Each holds either a DoubleCheck, which builds its object on first
     * get and returns that one instance for the life of this component, or a bare lambda or
     * factory that builds on every get; initialize decides which. For example, two gets on
     * provideGsonProvider give one Gson, while two gets on errorMessageParserProvider give two
     * parsers.
     */
    Provider<Application> provideApplicationProvider;
    Provider<Context> provideApplicationContextProvider;
    /**
     * Nearly every use case below is constructed with this executor first and this post-execution
     * thread second; both are single instances for the component.
     */
    Provider<UseCaseExecutor> provideIoSchedulerProvider;
    Provider<PostExecutionThread> provideMainThreadSchedulerProvider;
    Provider<Gson> provideGsonProvider;
    Provider<CalligraphyConfig> provideCalligraphyConfigProvider;
    /**
     * Supplies the ChabokAgent: one instance shared by DriverApplication, SplashPresenter2 and the
     * profile presenter.
     */
    Provider<ChabokAgent> provideDatabaseProvider;
    /**
     * The PendingIntentLauncher reaches DriverApplication as the lazy serviceStarter and is also
     * given to the background services, AppLifecycleMicroService, the initial data use case, the
     * dashboard and AppModules.
     */
    Provider<PendingIntentLauncher> providePendingIntentLauncherProvider;
    /**
     * An unscoped provider, assigned near the end of initialize after every provider it reads.
     */
    Provider<AppModules> appModulesProvider;
    Provider<MultiDexProxy> provideMultiDexProxyProvider;
    Provider<LoggerProxy> provideLoggerProxyProvider;
    Provider<NotificationFeature> provideMideraProxyProvider;
    Provider<FeatureModule> provideWatchTowerProxyProvider;
    Provider<DeveloperSettingsStore> provideDeveloperSettingsRepositoryProvider;
    /**
     * The SortOrder relay reaches DriverApplication as lifecycleBus and the floating widget
     * controller through its factory; being one instance, both hold the same relay.
     */
    Provider<EventRelay<SortOrder>> provideReferredUsersCacheProvider;
    /**
     * The ServerConnectionEvent, InternetConnectionEvent and GpsModuleEvent relays; the receivers,
     * the server connection microservice and the app status monitor receive the same instances.
     */
    Provider<EventRelay<ServerConnectionEvent>> provideRideStatusObservableProvider;
    Provider<EventRelay<InternetConnectionEvent>> provideInternetStatusObservableProvider;
    Provider<EventRelay<GpsModuleEvent>> provideGpsStatusObservableProvider;
    Provider<EventRelay<EssentialWorkingModuleEvent>> provideEssentialWorkingModuleEventRelayProvider;
    /**
     * The RegistrationState relay, one instance shared by the profile, dashboard and loyalty-join
     * presenters.
     */
    Provider<EventRelay<RegistrationState>> provideFaqStateStoreProvider;
    Provider<AccountManager> provideAndroidAccountManagerProvider;
    Provider<AccountManager2> provideAccountManagerProvider;
    /**
     * Go by the declared types here: this field supplies the UserSessionStore, and the next three
     * the UserSettingsStore, ServerTimeStore and DriverStatusStore.
     */
    Provider<UserSessionStore> provideRideCacheProvider;
    Provider<UserSettingsStore> provideDriverCacheProvider;
    Provider<ServerTimeStore> provideDriverStoreProvider;
    Provider<DriverStatusStore> provideDriverRepositoryProvider;
    Provider<DeviceInfoStore> provideTrackingSourceProvider;
    Provider<NotificationStore> provideNotificationStoreProvider;
    /**
     * Supplies the CacheStore bus; the auth interceptor, the logged-in screen's UserErrorPresenter
     * and AppModules hold the same instance.
     */
    Provider<CacheStore> provideRideStatusStoreProvider;
    Provider<UserBlockBus> userBlockBusProvider;
    Provider<DeleteAccountExecutor> deleteAccountExecutorProvider;
    Provider<LogoutUseCase> logoutUseCaseProvider;
    Provider<OkHttpClient> createHttpClientProvider;
    Provider<AuthInterceptor> provideAuthTokenInterceptorProvider;
    Provider<Retrofit> provideRetrofitProvider;
    Provider<AppApi> provideAppApiProvider;
    Provider<DriverApi> provideDriverApiProvider;
    Provider<DriveApi> provideDriveApiProvider;
    Provider<RideApi> provideRideApiProvider;
    Provider<RideProposalApi> provideDaltaTiaApiProvider;
    Provider<ConnectionCheckApi> provideConnectionCheckApiProvider;
    Provider<DebugApi> provideDebugApiProvider;
    Provider<MessageApi> provideMessageApiProvider;
    Provider<SupportApi> provideSupportApiProvider;
    Provider<AppStateRepository> provideAppSourceProvider;
    Provider<LocationSender> provideDriverDataSourceProvider;
    Provider<DaltaTiaManager> provideDaltaTiaSourceProvider;
    Provider<RideDataSource> provideRideSourceProvider;
    Provider<DriveDataSource> provideDriveSourceProvider;
    Provider<DriverRepository> provideDriverSourceProvider;
    Provider<MessageRepository> provideMessageSourceProvider;
    Provider<TutorialHintService> provideSupportSourceProvider;
    Provider<ConnectionStatusProvider> provideConnectionCheckSourceProvider;
    Provider<LocationLogger> provideDebugSourceProvider;
    /**
     * The AnalyticsAgent, FlurryAnalyticsAgent and AdjustAgent, in that order, each one instance
     * for the component.
     */
    Provider<AnalyticsAgent> provideErrorReporterProvider;
    Provider<FlurryAnalyticsAgent> provideEventBusProvider;
    Provider<AdjustAgent> provideUserAgentStoreProvider;
    Provider<ThrowableParser> errorMessageParserProvider;
    /**
     * The RideProposalDataStore, one instance read by the proposal gate, finisher, shower,
     * DaltaTiaGCMicroService, the initial data use case and AppModules.
     */
    Provider<RideProposalDataStore> provideDefaultStoreProvider;
    Provider<DaltaTiaNotifier> daltaTiaNotifierProvider;
    /**
     * The DriveProposalFinisher, shared by DaltaTiaGCMicroService, the background services, the
     * initial data use case and AppModules.
     */
    Provider<DriveProposalFinisher> provideCoordinatorSourceProvider;
    Provider<UserCallStatusChecker> userCallStatusCheckerProvider;
    Provider<DriverProposalGate> driverProposalGateProvider;
    Provider<PhoneWaker> phoneWakerProvider;
    Provider<ApplicationStarter> provideStorageManagerProvider;
    Provider<DaltaTiaAckSender> daltaTiaAckSenderProvider;
    Provider<RideProposalShower> provideCoordinatorProvider;
    Provider<GetDriveProposal> getDriveProposalProvider;
    Provider<DriveProposalPollingService> provideRideInteractorProvider;
    Provider<DaltaTiaGCMicroService> provideRideStateInteractorProvider;
    Provider<ServerConnectionMicroService> provideConnectionStatusInteractorProvider;
    Provider<LocationRepository> provideLocalizationStoreProvider;
    Provider<OnlineLocationTracker> provideSyncStoreProvider;
    Provider<OfflineLocationTracker> provideSyncManagerProvider;
    Provider<Vibrator> provideVibratorProvider;
    Provider<MediaPlayer> provideMediaPlayerProvider;
    Provider<DriverSoundPlayer> provideAlarmSourceProvider;
    Provider<DriveRoutingChangeNotifier> provideDriveRoutingChangeNotifierProvider;
    /**
     * The DrivePulledListener list; the task runner receives this same list instance.
     */
    Provider<ArrayList<DrivePulledListener>> provideTaskListProvider;
    Provider<DriveRideService> provideTaskRunnerProvider;
    Provider<LocationManager> provideLocationManagerProvider;
    Provider<ConnectivityManager> provideConnectivityManagerProvider;
    Provider<GpsStatusChangeReceiver> provideGpsStatusReceiverProvider;
    Provider<InternetStatusChangeReceiver> provideInternetStatusReceiverProvider;
    Provider<NotificationOnClickBroadcastReceiver> provideNotificationReceiverProvider;
    Provider<GetGpsModuleStatusUseCase> provideLocationSourceProvider;
    Provider<GetInternetConnectionStatusUseCase> provideConnectivitySourceProvider;
    Provider<EssentialWorkingModuleListener> provideEssentialWorkingModuleMonitorProvider;
    Provider<Handler> provideBackgroundHandlerProvider;
    Provider<ConnectivityMicroService> provideAppStatusMonitorProvider;
    Provider<LineFraudReporter> provideLocationStoreProvider;
    Provider<EssentialModuleFraudMonitor> provideRideMonitorProvider;
    Provider<FloatingWidgetController> provideGpsMonitorProvider;
    Provider<AppLifecycleMicroService> provideObserverStoreProvider;
    Provider<DriverApplicationObserver> provideApplicationObserverProvider;
    Provider<InitialApi> provideInitialApiProvider;
    Provider<AppUpdateChecker> provideInitialSourceProvider;
    Provider<TraverseDistanceAPI> provideTraverseDistanceApiProvider;
    Provider<TraversedDistanceService> provideTraverseDistanceSourceProvider;
    Provider<EnabledFeaturesStore> provideHistoryStoreProvider;
    Provider<ProfilePageStore> provideTripStoreProvider;
    Provider<DriverMessageStore> provideWalletStoreProvider;
    Provider<TextStore2> provideNetworkStoreProvider;
    Provider<CancellationReasonsStore> provideDefaultRepositoryProvider;
    Provider<InboxInfoStore> provideCacheStoreProvider;
    Provider<StringStore> provideUserStoreProvider;
    Provider<MotivationDataStore> provideLocalStoreProvider;
    Provider<DetailedDriverMessageStore> provideSessionStoreProvider;
    Provider<TextStore> provideSettingsStoreProvider;
    Provider<ReferralBus> provideReferralBusProvider;
    Provider<CreditApi> provideCreditApiProvider;
    Provider<CreditService> provideCreditSourceProvider;
    Provider<PaymentApi> providePaymentApiProvider;
    Provider<PaymentService> providePaymentSourceProvider;
    Provider<LoyaltyApi> provideLoyaltyApiProvider;
    Provider<LoyaltyService> provideLoyaltySourceProvider;
    Provider<ObserveMessageEventsUseCase> providePaymentInteractorProvider;
    Provider<RideHistoryListMapper> provideTokenStoreProvider;
    Provider<DriveHistoryViewModelMapper> provideWalletStoreProvider2;
    Provider<UserStore> provideDriverStatusStoreProvider;
    Provider<TicketDataSource> provideAppStateStoreProvider;
    Provider<NewMessageReceiveBus> provideFaqStoreProvider;
    Provider<EarningStore> provideRideRequestStoreProvider;
    Provider<GetSupportPhoneNumber> provideConnectionMonitorProvider;
    Provider<QuestNavigator> provideSessionTokenStoreProvider;
    Provider<LineOptOutNavigator> provideSchedulerProviderProvider;
    Provider<Navigator> provideNavigatorProvider;
    Provider<NegativeCreditActionBus> negativeCreditActionBusProvider;
    Provider<SettlementService> settlementServiceProvider;
    Provider<ZoneConfigService> zoneConfigServiceProvider;
    Provider<SupportTicketService> supportTicketServiceProvider;
    Provider<AppRestarter> provideDialogPresenterProvider;
    Provider<FaqNavigator> provideFaqNavigatorProvider;
    Provider<FaqService> provideUserApiProvider;
    Provider<SupportApi2> provideChatSourceProvider;
    Provider<AdventureApi> provideAdventureApiProvider;
    Provider<AdventureService> provideAdventureSourceProvider;
    Provider<RewardApi> provideRatingApiProvider;
    Provider<RewardsDataSource> provideRewardsDataSourceProvider;
    Provider<RewardModule> rewardModuleProvider;
    /**
     * Holds the ScopeTree, assigned last in initialize because it is built from this component.
     */
    Provider<ScopeTree> provideScopeTreeProvider;

    /**
     * Copies the modules the Builder settled on and then builds the provider graph; the lambdas
     * assigned there run only when their provider's get is called.
     */
    private AppComponent(Builder builder) {
        this.appModule2 = builder.appModule2;
        this.devToolsModule = builder.devToolsModule;
        this.paymentModule = builder.paymentModule;
        this.networkModule = builder.networkModule;
        this.httpClientFactory = builder.httpClientFactory;
        this.appModule = builder.appModule;
        // Must follow the module copies above, since factory calls in initialize receive the
        // module objects at once.
        initialize();
    }

    /**
     * Set applicationModule, optionally devToolsModule, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. A factory call such as MultiDexProxyFactory.create
     * receives the provider objects at the moment it runs, so those must already be assigned above
     * it or it receives null; a lambda reads the fields it uses only when it runs, so its place
     * matters less. Moving a factory line above a provider it takes would break the graph only on
     * first use.
     */
    private void initialize() {
        // Application and Context come from factories over appModule2 and are not wrapped in
        // DoubleCheck here; their users are the lambdas and factories below.
        this.provideApplicationProvider = ApplicationFactory.create(appModule2);
        this.provideApplicationContextProvider = ContextFactory.create(appModule2);
        // The schedulers, Gson and the font config are made once for the component, on first get;
        // a null from the module fails right there with NOT_NULL instead of being kept.
        this.provideIoSchedulerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideIoScheduler(), NOT_NULL));
        this.provideMainThreadSchedulerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideMainThreadScheduler(), NOT_NULL));
        this.provideGsonProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideGson(), NOT_NULL));
        this.provideCalligraphyConfigProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideCalligraphyConfig(), NOT_NULL));
        // provideDatabase returns the ChabokAgent and needs the Application, so the first get of
        // this provider also asks provideApplicationProvider.
        this.provideDatabaseProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDatabase(provideApplicationProvider.get()), NOT_NULL));
        this.providePendingIntentLauncherProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.providePendingIntentLauncher(), NOT_NULL));
        // The developer-tool bindings come from factories over devToolsModule and stay unscoped
        // here. This one takes the Application provider as an object, so it has to come after that
        // provider is assigned.
        this.provideMultiDexProxyProvider = MultiDexProxyFactory.create(devToolsModule, provideApplicationProvider);
        this.provideLoggerProxyProvider = LoggerProxyFactory.create(devToolsModule);
        this.provideMideraProxyProvider = MideraProxyFactory.create(devToolsModule);
        this.provideWatchTowerProxyProvider = WatchTowerProxyFactory.create(devToolsModule);
        // The DeveloperSettingsStore is unscoped as well; the location trackers, the dashboard and
        // AppModules each reach it through this provider.
        this.provideDeveloperSettingsRepositoryProvider = DeveloperSettingsRepositoryFactory.create(devToolsModule);
        // One instance of each event relay for the whole component, so every class given the same
        // relay type below holds the same object as every other.
        this.provideReferredUsersCacheProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideReferredUsersCache(), NOT_NULL));
        this.provideRideStatusObservableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideStatusObservable(), NOT_NULL));
        this.provideInternetStatusObservableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideInternetStatusObservable(), NOT_NULL));
        this.provideGpsStatusObservableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideGpsStatusObservable(), NOT_NULL));
        this.provideEssentialWorkingModuleEventRelayProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideEssentialWorkingModuleEventRelay(), NOT_NULL));
        // The RegistrationState relay is made by a factory over paymentModule and wrapped in
        // DoubleCheck here, which gives one relay for the component.
        this.provideFaqStateStoreProvider = DoubleCheck.provider(LoyaltyRegisterBusFactory.create(paymentModule));
        // Unscoped, so each get asks appModule2 again for the system AccountManager; in this class
        // only the AccountManager2 singleton on the next line reads it, inside its own
        // DoubleCheck, so it is fetched once there.
        this.provideAndroidAccountManagerProvider = () -> Preconditions.checkNotNull(appModule2.provideAndroidAccountManager(provideApplicationContextProvider.get()), NOT_NULL);
        // AccountManager2 is built from the system account manager and the context; its one
        // instance serves the auth interceptor, account deletion, the registration repository, the
        // offline tracker, splash and AppModules.
        this.provideAccountManagerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAccountManager(provideAndroidAccountManagerProvider.get(), provideApplicationContextProvider.get()), NOT_NULL));
        // The UserSessionStore comes from a factory over appModule2; DoubleCheck keeps one
        // instance for logout, the user and background-check use cases, the profile and pre-ride
        // presenters and AppModules.
        this.provideRideCacheProvider = DoubleCheck.provider(UserRepositoryFactory.create(appModule2));
        this.provideDriverCacheProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverCache(), NOT_NULL));
        this.provideDriverStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverStore(), NOT_NULL));
        // The DriverStatusStore needs the context and Gson. It goes to logout, the proposal gate,
        // the location trackers, the monitors, the task runner, the push service and many
        // presenters, always as this one instance.
        this.provideDriverRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverRepository(provideApplicationContextProvider.get(), provideGsonProvider.get()), NOT_NULL));
        // The DeviceInfoStore also needs the context and Gson; the HTTP client and the code
        // confirmation use case read it.
        this.provideTrackingSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideTrackingSource(provideApplicationContextProvider.get(), provideGsonProvider.get()), NOT_NULL));
        // The NotificationStore and CacheStore take no arguments; the first feeds the HTTP client,
        // the second the auth interceptor.
        this.provideNotificationStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideNotificationStore(), NOT_NULL));
        this.provideRideStatusStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideStatusStore(), NOT_NULL));
        // UserBlockBus needs no module: DoubleCheck keeps one bus, so the auth interceptor,
        // AppModules, the logged-in controller and the dashboard presenter hold the same
        // PublishSubject-backed bus, and an event sent on it reaches subscribers from all of them
        // that are subscribed at that moment.
        this.userBlockBusProvider = DoubleCheck.provider(UserBlockBus::new);
        // Not wrapped in DoubleCheck here; it is built over the AccountManager2 provider.
        this.deleteAccountExecutorProvider = DeleteAccountExecutorFactory.create(provideAccountManagerProvider);
        // LogoutUseCase is made from the session store, delete-account executor, driver status
        // store and server time store providers. It is unscoped, but the auth interceptor asks for
        // it once, inside its own singleton, and the profile presenter receives the provider.
        this.logoutUseCaseProvider = InjectionFactory.create(provideRideCacheProvider, deleteAccountExecutorProvider, provideDriverRepositoryProvider, provideDriverStoreProvider);
        // The OkHttp client is built once from the context, the NotificationStore and the
        // DeviceInfoStore, so the first network-facing get creates both stores too.
        this.createHttpClientProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(httpClientFactory.createHttpClient(provideApplicationContextProvider.get(), provideNotificationStoreProvider.get(), provideTrackingSourceProvider.get()), NOT_NULL));
        // The interceptor is built once from AccountManager2, UserBlockBus, the CacheStore and one
        // LogoutUseCase; Retrofit on the next line takes it.
        this.provideAuthTokenInterceptorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(networkModule.provideAuthTokenInterceptor(provideAccountManagerProvider.get(), userBlockBusProvider.get(), provideRideStatusStoreProvider.get(), logoutUseCaseProvider.get()), NOT_NULL));
        // Retrofit joins the client, Gson and interceptor. Every API provider below builds on this
        // one instance, so the first get of any API, e.g. provideAppApiProvider, builds the whole
        // chain from the account manager through the interceptor to the HTTP client.
        this.provideRetrofitProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(networkModule.provideRetrofit$tap30_driver_2_19_1_102019001_productionFinalRelease(createHttpClientProvider.get(), provideGsonProvider.get(), provideAuthTokenInterceptorProvider.get()), NOT_NULL));
        // Each API interface is made once from the shared Retrofit and reused by the data source
        // built on it below.
        this.provideAppApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAppApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideDriverApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideDriveApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriveApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideRideApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideDaltaTiaApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDaltaTiaApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideConnectionCheckApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideConnectionCheckApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideDebugApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDebugApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideMessageApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideMessageApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideSupportApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSupportApi(provideRetrofitProvider.get()), NOT_NULL));
        // Data sources and repositories over their APIs, one each; the app repository also takes
        // the context and Gson, and the splash, home, lifecycle, observer and AppModules bindings
        // share it.
        this.provideAppSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAppSource(provideAppApiProvider.get(), provideApplicationContextProvider.get(), provideGsonProvider.get()), NOT_NULL));
        // The LocationSender is built over DriverApi and Gson; the location receivers, both
        // location trackers, the initial data use case, the dashboard and AppModules share it.
        this.provideDriverDataSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverDataSource(provideDriverApiProvider.get(), provideGsonProvider.get()), NOT_NULL));
        this.provideDaltaTiaSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDaltaTiaSource(provideDaltaTiaApiProvider.get()), NOT_NULL));
        this.provideRideSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideSource(provideRideApiProvider.get()), NOT_NULL));
        this.provideDriveSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriveSource(provideDriveApiProvider.get()), NOT_NULL));
        // The DriverRepository combines DriverApi with the ServerTimeStore and is the most widely
        // shared source: proposal polling, the task runner, the push service and the profile,
        // home, referral and favorite destination use cases all receive this instance.
        this.provideDriverSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverSource(provideDriverApiProvider.get(), provideDriverStoreProvider.get()), NOT_NULL));
        this.provideMessageSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideMessageSource(provideMessageApiProvider.get()), NOT_NULL));
        this.provideSupportSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSupportSource(provideSupportApiProvider.get()), NOT_NULL));
        this.provideConnectionCheckSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideConnectionCheckSource(provideConnectionCheckApiProvider.get()), NOT_NULL));
        // The LocationLogger pairs DebugApi with the context; in this class only the background
        // services receive it.
        this.provideDebugSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDebugSource(provideDebugApiProvider.get(), provideApplicationContextProvider.get()), NOT_NULL));
        // The analytics agents need no arguments; presenters and screens below receive these
        // singleton providers.
        this.provideErrorReporterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideErrorReporter(), NOT_NULL));
        this.provideEventBusProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideEventBus(), NOT_NULL));
        this.provideUserAgentStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideUserAgentStore(), NOT_NULL));
        // Unscoped: each get makes a new ErrorMessageParser over the context and the single
        // AnalyticsAgent, typed as ThrowableParser. Presenter factories below receive the
        // provider, so each presenter they build gets its own parser.
        this.errorMessageParserProvider = () -> new ErrorMessageParser(provideApplicationContextProvider.get(), provideErrorReporterProvider.get());
        this.provideDefaultStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDefaultStore(), NOT_NULL));
        // The DaltaTiaNotifier comes from a context-bound factory; wrapping it keeps one notifier
        // for the finisher on the next line and for the shower.
        this.daltaTiaNotifierProvider = DoubleCheck.provider(NotificationHandlerFactory.create(provideApplicationContextProvider));
        this.provideCoordinatorSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideCoordinatorSource(provideDefaultStoreProvider.get(), daltaTiaNotifierProvider.get()), NOT_NULL));
        // UserCallStatusChecker is unscoped; in this class only the DriverProposalGate factory
        // reads it.
        this.userCallStatusCheckerProvider = UserCallStatusCheckerFactory.create(provideApplicationContextProvider);
        // The gate combines the driver status store, the proposal store and the call checker; the
        // shower and the polling service share it.
        this.driverProposalGateProvider = DoubleCheck.provider(DriveModuleFactory.create(provideDriverRepositoryProvider, provideDefaultStoreProvider, userCallStatusCheckerProvider));
        this.phoneWakerProvider = ContextBoundFactory.create(provideApplicationContextProvider);
        // ApplicationStarter is made by a factory over appModule2 with the context and PhoneWaker
        // providers, both of which must be assigned before this line.
        this.provideStorageManagerProvider = DoubleCheck.provider(DriveProposalApplicationStarterFactory.create(appModule2, provideApplicationContextProvider, phoneWakerProvider));
        this.daltaTiaAckSenderProvider = AckSenderFactory.create(provideApplicationContextProvider);
        // RideProposalShower needs the proposal store, gate, notifier, application starter and ack
        // sender, all assigned above; the polling service and the task runner share this instance.
        this.provideCoordinatorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideCoordinator(provideDefaultStoreProvider.get(), driverProposalGateProvider.get(), daltaTiaNotifierProvider.get(), provideStorageManagerProvider.get(), daltaTiaAckSenderProvider.get()), NOT_NULL));
        // GetDriveProposal is built by ConfigUseCaseFactory over the DriverRepository, with no
        // members injected after construction.
        this.getDriveProposalProvider = ConfigUseCaseFactory.create(MembersInjectors.<GetDriveProposal>noOp(), provideDriverSourceProvider);
        // The proposal polling service takes GetDriveProposal, the DaltaTiaManager, the shower and
        // the gate; in this class only the background services receive it.
        this.provideRideInteractorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideInteractor(getDriveProposalProvider.get(), provideDaltaTiaSourceProvider.get(), provideCoordinatorProvider.get(), driverProposalGateProvider.get()), NOT_NULL));
        this.provideRideStateInteractorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideStateInteractor(provideDefaultStoreProvider.get(), provideCoordinatorSourceProvider.get()), NOT_NULL));
        // The server connection microservice joins the connection check source with the
        // ServerConnectionEvent relay that the app status monitor also receives.
        this.provideConnectionStatusInteractorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideConnectionStatusInteractor(provideConnectionCheckSourceProvider.get(), provideRideStatusObservableProvider.get()), NOT_NULL));
        // The LocationRepository is built from the LocationSender and the context; both location
        // trackers below take this same instance.
        this.provideLocalizationStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideLocalizationStore(provideDriverDataSourceProvider.get(), provideApplicationContextProvider.get()), NOT_NULL));
        // The online and offline trackers take the same four dependencies, the offline one adding
        // AccountManager2; the background services receive both.
        this.provideSyncStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSyncStore(provideDeveloperSettingsRepositoryProvider.get(), provideLocalizationStoreProvider.get(), provideDriverDataSourceProvider.get(), provideDriverRepositoryProvider.get()), NOT_NULL));
        this.provideSyncManagerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSyncManager(provideDeveloperSettingsRepositoryProvider.get(), provideLocalizationStoreProvider.get(), provideDriverDataSourceProvider.get(), provideDriverRepositoryProvider.get(), provideAccountManagerProvider.get()), NOT_NULL));
        // Vibrator and MediaPlayer are unscoped, but in this class only the DriverSoundPlayer
        // singleton below reads them, once each, when it is built.
        this.provideVibratorProvider = () -> Preconditions.checkNotNull(appModule2.provideVibrator(provideApplicationContextProvider.get()), NOT_NULL);
        this.provideMediaPlayerProvider = () -> Preconditions.checkNotNull(appModule2.provideMediaPlayer(), NOT_NULL);
        this.provideAlarmSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAlarmSource(provideVibratorProvider.get(), provideDriverCacheProvider.get(), provideMediaPlayerProvider.get(), provideApplicationContextProvider.get()), NOT_NULL));
        this.provideDriveRoutingChangeNotifierProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriveRoutingChangeNotifier(provideApplicationContextProvider.get()), NOT_NULL));
        // The DrivePulledListener list is built once from the sound player, the drive source, the
        // AdjustAgent and the routing notifier, and the task runner on the next line receives this
        // same list.
        this.provideTaskListProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideTaskList(provideAlarmSourceProvider.get(), provideDriveSourceProvider.get(), provideUserAgentStoreProvider.get(), provideDriveRoutingChangeNotifierProvider.get()), NOT_NULL));
        // The task runner takes seven dependencies, the RideProposalShower among them, so its
        // first get, for example through AppModules or the background services, also builds the
        // whole proposal chain above.
        this.provideTaskRunnerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideTaskRunner(provideApplicationContextProvider.get(), provideTaskListProvider.get(), provideDriveSourceProvider.get(), provideRideSourceProvider.get(), provideDriverRepositoryProvider.get(), provideDriverSourceProvider.get(), provideCoordinatorProvider.get()), NOT_NULL));
        // System services fetched from the context on every get; the GPS receiver and the GPS use
        // case read the location manager, the connectivity use case the connectivity manager.
        this.provideLocationManagerProvider = () -> Preconditions.checkNotNull(appModule2.provideLocationManager(provideApplicationContextProvider.get()), NOT_NULL);
        this.provideConnectivityManagerProvider = () -> Preconditions.checkNotNull(appModule2.provideConnectivityManager(provideApplicationContextProvider.get()), NOT_NULL);
        // The GPS receiver is built with the location manager and the GpsModuleEvent relay, the
        // internet receiver with the InternetConnectionEvent relay; the app status monitor gets
        // the same relays.
        this.provideGpsStatusReceiverProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideGpsStatusReceiver(provideLocationManagerProvider.get(), provideGpsStatusObservableProvider.get()), NOT_NULL));
        this.provideInternetStatusReceiverProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideInternetStatusReceiver(provideInternetStatusObservableProvider.get()), NOT_NULL));
        this.provideNotificationReceiverProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideNotificationReceiver(), NOT_NULL));
        // These two use cases are unscoped and take the I/O and main-thread schedulers with a
        // system service; in this class only the app status monitor singleton reads them.
        this.provideLocationSourceProvider = () -> Preconditions.checkNotNull(appModule2.provideLocationSource(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideLocationManagerProvider.get()), NOT_NULL);
        this.provideConnectivitySourceProvider = () -> Preconditions.checkNotNull(appModule2.provideConnectivitySource(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideConnectivityManagerProvider.get()), NOT_NULL);
        // The EssentialWorkingModuleListener wraps the essential-module relay that the fraud
        // monitor, the logged-in controller and AppModules also hold.
        this.provideEssentialWorkingModuleMonitorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideEssentialWorkingModuleMonitor(provideEssentialWorkingModuleEventRelayProvider.get()), NOT_NULL));
        this.provideBackgroundHandlerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideBackgroundHandler(), NOT_NULL));
        // The app status monitor takes thirteen dependencies: the three receivers, the two use
        // cases above, the GPS, internet and server-connection relays, the I/O scheduler, the
        // essential-module listener, the background handler and the driver status store. It
        // receives the same relay instances as the receivers and the server connection
        // microservice.
        this.provideAppStatusMonitorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAppStatusMonitor(
                provideApplicationContextProvider.get(),
                provideGpsStatusReceiverProvider.get(),
                provideInternetStatusReceiverProvider.get(),
                provideNotificationReceiverProvider.get(),
                provideLocationSourceProvider.get(),
                provideConnectivitySourceProvider.get(),
                provideGpsStatusObservableProvider.get(),
                provideInternetStatusObservableProvider.get(),
                provideRideStatusObservableProvider.get(),
                provideIoSchedulerProvider.get(),
                provideEssentialWorkingModuleMonitorProvider.get(),
                provideBackgroundHandlerProvider.get(),
                provideDriverRepositoryProvider.get()), NOT_NULL));
        // The LineFraudReporter has no arguments and is read only by the fraud monitor on the next
        // line, which also takes the essential-module relay, the context and the driver status
        // store.
        this.provideLocationStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideLocationStore(), NOT_NULL));
        this.provideRideMonitorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideMonitor(provideEssentialWorkingModuleEventRelayProvider.get(), provideApplicationContextProvider.get(), provideLocationStoreProvider.get(), provideDriverRepositoryProvider.get()), NOT_NULL));
        // The FloatingWidgetController is made by a factory over appModule2 from the SortOrder
        // relay, context and UserSettingsStore providers.
        this.provideGpsMonitorProvider = DoubleCheck.provider(FloatingWidgetMicroServiceFactory.create(appModule2, provideReferredUsersCacheProvider, provideApplicationContextProvider, provideDriverCacheProvider));
        // AppLifecycleMicroService is built from the app repository and the PendingIntentLauncher;
        // DriverApplication receives it as a lazy.
        this.provideObserverStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideObserverStore(provideAppSourceProvider.get(), providePendingIntentLauncherProvider.get()), NOT_NULL));
        this.provideApplicationObserverProvider = DoubleCheck.provider(DriverApplicationObserverFactory.create(appModule2, provideAppSourceProvider));
        // The initial API and the AppUpdateChecker come from paymentModule, the checker also
        // taking the context; the splash use cases read the checker.
        this.provideInitialApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.provideInitialApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideInitialSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.provideInitialSource(provideInitialApiProvider.get(), provideApplicationContextProvider.get()), NOT_NULL));
        // The traverse-distance API and service; GetEnabledFeaturesUseCase and AppModules read the
        // service.
        this.provideTraverseDistanceApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideTraverseDistanceApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideTraverseDistanceSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideTraverseDistanceSource(provideTraverseDistanceApiProvider.get()), NOT_NULL));
        // Argument-free stores from appModule2, one each. The splash screen's initial data use
        // case receives most of them, and later screens read the same instances, e.g. the
        // ProfilePageStore in GetProfilePageData and the InboxInfoStore in the inbox.
        this.provideHistoryStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideHistoryStore(), NOT_NULL));
        this.provideTripStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideTripStore(), NOT_NULL));
        // The DriverMessageStore comes from a factory over appModule2 rather than a lambda;
        // GetOfflineMessage on the dashboard reads the same instance.
        this.provideWalletStoreProvider = DoubleCheck.provider(OfflineMessageDataStoreFactory.create(appModule2));
        this.provideNetworkStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideNetworkStore(), NOT_NULL));
        this.provideDefaultRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDefaultRepository(), NOT_NULL));
        this.provideCacheStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideCacheStore(), NOT_NULL));
        this.provideUserStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideUserStore(), NOT_NULL));
        this.provideLocalStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideLocalStore(), NOT_NULL));
        this.provideSessionStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSessionStore(), NOT_NULL));
        this.provideSettingsStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSettingsStore(), NOT_NULL));
        // The ReferralBus goes to the logged-in controller.
        this.provideReferralBusProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideReferralBus(), NOT_NULL));
        // Credit, payment and loyalty APIs and services from paymentModule, one each over the
        // shared Retrofit.
        this.provideCreditApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.provideCreditApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideCreditSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.provideCreditSource(provideCreditApiProvider.get()), NOT_NULL));
        this.providePaymentApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.providePaymentApi(provideRetrofitProvider.get()), NOT_NULL));
        this.providePaymentSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.providePaymentSource(providePaymentApiProvider.get()), NOT_NULL));
        this.provideLoyaltyApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.provideLoyaltyApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideLoyaltySourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(paymentModule.provideLoyaltySource(provideLoyaltyApiProvider.get()), NOT_NULL));
        // ObserveMessageEventsUseCase is unscoped: each get makes one over the schedulers and the
        // single MessageRepository, so every presenter given this provider asks for its own.
        this.providePaymentInteractorProvider = () -> Preconditions.checkNotNull(paymentModule.providePaymentInteractor(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideMessageSourceProvider.get()), NOT_NULL);
        // RideHistoryListMapper and DriveHistoryViewModelMapper are made from the context on each
        // get; the trip history presenter takes both providers, the new-ticket controller the
        // first.
        this.provideTokenStoreProvider = () -> Preconditions.checkNotNull(paymentModule.provideTokenStore(provideApplicationContextProvider.get()), NOT_NULL);
        this.provideWalletStoreProvider2 = () -> Preconditions.checkNotNull(paymentModule.provideWalletStore(provideApplicationContextProvider.get()), NOT_NULL);
        // UserStore, TicketDataSource, NewMessageReceiveBus and EarningStore, one each; the
        // revenue screens read the EarningStore, and the inbox and messages presenters share the
        // NewMessageReceiveBus.
        this.provideDriverStatusStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDriverStatusStore(), NOT_NULL));
        this.provideAppStateStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAppStateStore(), NOT_NULL));
        this.provideFaqStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideFaqStore(), NOT_NULL));
        this.provideRideRequestStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRideRequestStore(), NOT_NULL));
        // GetSupportPhoneNumber is unscoped, made over TextStore2; the FAQ help presenter takes
        // this provider.
        this.provideConnectionMonitorProvider = () -> Preconditions.checkNotNull(appModule2.provideConnectionMonitor(provideMainThreadSchedulerProvider.get(), provideIoSchedulerProvider.get(), provideNetworkStoreProvider.get()), NOT_NULL);
        this.provideSessionTokenStoreProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSessionTokenStore(), NOT_NULL));
        this.provideSchedulerProviderProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideSchedulerProvider(), NOT_NULL));
        // The Navigator is built from the QuestNavigator and LineOptOutNavigator singletons above
        // it; the settings and revenue screens and AppModules share it.
        this.provideNavigatorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideNavigator(provideSessionTokenStoreProvider.get(), provideSchedulerProviderProvider.get()), NOT_NULL));
        // Like UserBlockBus, one NegativeCreditActionBus for the component, shared by the pre-ride
        // and dashboard presenters.
        this.negativeCreditActionBusProvider = DoubleCheck.provider(NegativeCreditActionBus::new);
        // The SettlementApi is made straight from Retrofit inside the lambda, with no API provider
        // of its own; DoubleCheck keeps one SettlementRepository, so create runs once. The
        // revenue, withdraw and settlement presenters share it.
        this.settlementServiceProvider = DoubleCheck.provider(() -> new SettlementRepository(provideRetrofitProvider.get().create(SettlementApi.class)));
        // The ZoneConfigApi is made the same way; only the settings presenter reads this service.
        this.zoneConfigServiceProvider = DoubleCheck.provider(() -> new ZoneConfigRepositoryImp(provideRetrofitProvider.get().create(ZoneConfigApi.class)));
        // The support ticket service wraps the SupportApi singleton; the FAQ, rating, ticket and
        // ticket history use cases are each built over this one service.
        this.supportTicketServiceProvider = DoubleCheck.provider(() -> new SupportTicketRepositoryImp(provideSupportApiProvider.get()));
        // AppRestarter and FaqNavigator, one each; AppModules receives both.
        this.provideDialogPresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideDialogPresenter(), NOT_NULL));
        this.provideFaqNavigatorProvider = DoubleCheck.provider(FaqNavigatorFactory.create(appModule2));
        // FaqService over Retrofit and SupportApi2 over FaqService, then the adventure API and
        // service; AppModules receives both sources.
        this.provideUserApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideUserApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideChatSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideChatSource(provideUserApiProvider.get()), NOT_NULL));
        this.provideAdventureApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAdventureApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideAdventureSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideAdventureSource(provideAdventureApiProvider.get()), NOT_NULL));
        // RewardApi and RewardsDataSource, one each.
        this.provideRatingApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRatingApi(provideRetrofitProvider.get()), NOT_NULL));
        this.provideRewardsDataSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideRewardsDataSource(provideRatingApiProvider.get()), NOT_NULL));
        // RewardModule is unscoped: each get builds one through RewardsRepositoryFactory from the
        // rewards data source and the driver status store.
        this.rewardModuleProvider = RewardsRepositoryFactory.create(provideRewardsDataSourceProvider, provideDriverRepositoryProvider);
        // Unscoped, but injectTo hands it to DriverApplication inside a DoubleCheck lazy, so one
        // AppModules is built per injection, on first use. Building it asks thirty-eight providers
        // in turn, which creates every singleton they need, the network chain and the task runner
        // with its proposal chain among them.
        this.appModulesProvider = () -> new AppModules(
                provideRetrofitProvider.get(),
                provideGsonProvider.get(),
                provideIoSchedulerProvider.get(),
                provideMainThreadSchedulerProvider.get(),
                provideAppSourceProvider.get(),
                provideDeveloperSettingsRepositoryProvider.get(),
                provideMideraProxyProvider.get(),
                provideDialogPresenterProvider.get(),
                provideNavigatorProvider.get(),
                provideFaqNavigatorProvider.get(),
                provideErrorReporterProvider.get(),
                provideUserAgentStoreProvider.get(),
                provideAccountManagerProvider.get(),
                userBlockBusProvider.get(),
                provideRideStatusStoreProvider.get(),
                provideEssentialWorkingModuleEventRelayProvider.get(),
                provideDriverRepositoryProvider.get(),
                provideDriverStatusStoreProvider.get(),
                provideRideCacheProvider.get(),
                provideDriverCacheProvider.get(),
                provideTrackingSourceProvider.get(),
                provideHistoryStoreProvider.get(),
                provideDriverStoreProvider.get(),
                provideAppStateStoreProvider.get(),
                provideDefaultStoreProvider.get(),
                provideDaltaTiaSourceProvider.get(),
                provideCoordinatorSourceProvider.get(),
                provideDriverSourceProvider.get(),
                provideDriveSourceProvider.get(),
                provideRideSourceProvider.get(),
                provideTaskRunnerProvider.get(),
                provideDriverDataSourceProvider.get(),
                provideSupportSourceProvider.get(),
                provideAdventureSourceProvider.get(),
                provideMessageSourceProvider.get(),
                provideTraverseDistanceSourceProvider.get(),
                provideChatSourceProvider.get(),
                rewardModuleProvider.get());
        // Assigned last because the module receives this component itself; DoubleCheck makes
        // scopeTree return one tree for the component's life.
        this.provideScopeTreeProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule2.provideScopeTree(this), NOT_NULL));
    }

    @Override
    public ScopeTree scopeTree() {
        return provideScopeTreeProvider.get();
    }

    /**
     * Fills DriverApplication's fields. The font config, the ChabokAgent and the SortOrder relay
     * are fetched now; the rest are DoubleCheck lazies that ask their provider on first get and
     * keep that object for later gets.
     */
    @Override
    public void injectTo(DriverApplication target) {
        // A null target fails here with NullPointerException before any provider runs.
        Preconditions.checkNotNull(target, "Cannot inject members into a null reference");
        target.calligraphyConfig = provideCalligraphyConfigProvider.get();
        target.chabokAgnet = provideDatabaseProvider.get();
        target.serviceStarter = DoubleCheck.lazy(providePendingIntentLauncherProvider);
        // The first get on this lazy is where most of the graph gets created; a second get returns
        // the same AppModules.
        target.koinApplicationModules = DoubleCheck.lazy(appModulesProvider);
        target.multiDex = DoubleCheck.lazy(provideMultiDexProxyProvider);
        target.loggerProxy = DoubleCheck.lazy(provideLoggerProxyProvider);
        target.mideraProxy = DoubleCheck.lazy(provideMideraProxyProvider);
        target.watchTowerProxy = DoubleCheck.lazy(provideWatchTowerProxyProvider);
        target.driverApplicationObserver = DoubleCheck.lazy(provideApplicationObserverProvider);
        target.lifecycleBus = provideReferredUsersCacheProvider.get();
        target.startBackgroundTaskMicroService = DoubleCheck.lazy(provideObserverStoreProvider);
    }

    /**
     * Each subcomponent getter returns a fresh builder, and each build a fresh subcomponent. As
     * inner classes they read this component's providers, so app-wide singletons stay shared,
     * while their own providers belong to the one subcomponent instance.
     */
    @Override
    public ServiceComponent.Builder serviceComponent() {
        return new ServiceComponentBuilder();
    }

    @Override
    public RootComponent.Builder rootComponent() {
        return new RootComponentBuilder();
    }

    @Override
    public LocationChangedComponent.Builder locationUpdatedReceiverComponent() {
        return new LocationChangedComponentBuilder();
    }

    @Override
    public LocationTrackerComponent.Builder locationTrackerServiceComponent() {
        return new LocationTrackerComponentBuilder();
    }

    @Override
    public PushComponent.Builder pushComponent() {
        return new PushComponentBuilder();
    }

    /**
     * Collects modules for AppComponent. Only the application and developer-tools modules can be
     * set; the other four are default-constructed in build.
     */
    public static final class Builder {

        private AppModule2 appModule2;

        private app.module.AppModule devToolsModule;

        private PaymentModule paymentModule;

        private NetworkModule networkModule;

        private HttpClientFactory httpClientFactory;

        private app.di2.AppModule appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if applicationModule was never called. Calling build twice
         * makes two components that share the module objects but not their singletons, since each
         * AppComponent has its own DoubleCheck providers.
         */
        public AppComponent2 build() {
            if (appModule2 == null) {
                throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
            }
            if (devToolsModule == null) {
                this.devToolsModule = new app.module.AppModule();
            }
            if (paymentModule == null) {
                this.paymentModule = new PaymentModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (httpClientFactory == null) {
                this.httpClientFactory = new HttpClientFactory();
            }
            if (appModule == null) {
                this.appModule = new app.di2.AppModule();
            }
            return new AppComponent(this);
        }

        public Builder applicationModule(AppModule2 appModule2) {
            // A null module fails here with NullPointerException rather than at build.
            this.appModule2 = Preconditions.checkNotNull(appModule2);
            return this;
        }

        public Builder devToolsModule(app.module.AppModule appModule) {
            this.devToolsModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    private final class ServiceComponentBuilder implements ServiceComponent.Builder {
        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl();
        }
    }

    /**
     * Injects the background services through seventeen providers; all but the Midera proxy are
     * singletons of the root component, so the services share them with the rest of the app.
     */
    private final class ServiceComponentImpl implements ServiceComponent {
        private final dagger.MembersInjector<BackgroundServices> backgroundServicesMembersInjector;

        private ServiceComponentImpl() {
            // Built once, in the constructor, and reused by every injectTo call on this instance;
            // the other subcomponents follow the same pattern.
            this.backgroundServicesMembersInjector = BackgroundServicesInjector.create(
                    provideRideInteractorProvider,
                    provideRideStateInteractorProvider,
                    provideConnectionStatusInteractorProvider,
                    provideSyncStoreProvider,
                    provideTaskRunnerProvider,
                    providePendingIntentLauncherProvider,
                    provideAppStatusMonitorProvider,
                    provideRideMonitorProvider,
                    provideGpsMonitorProvider,
                    provideDriverRepositoryProvider,
                    provideAppSourceProvider,
                    provideCoordinatorSourceProvider,
                    provideDriverSourceProvider,
                    provideDriveSourceProvider,
                    provideDebugSourceProvider,
                    provideMideraProxyProvider,
                    provideSyncManagerProvider);
        }

        @Override
        public void injectTo(BackgroundServices backgroundServices) {
            backgroundServicesMembersInjector.injectMembers(backgroundServices);
        }
    }

    private final class PushComponentBuilder implements PushComponent.Builder {
        @Override
        public PushComponent build() {
            return new PushComponentImpl();
        }
    }

    /**
     * Gives the push messaging service the AnalyticsAgent, the I/O scheduler, the driver source,
     * the driver status store and Gson.
     */
    private final class PushComponentImpl implements PushComponent {
        private final dagger.MembersInjector<PushMessagingService> pushMessagingServiceMembersInjector;

        private PushComponentImpl() {
            this.pushMessagingServiceMembersInjector = PushMessagingServiceInjector.create(
                    provideErrorReporterProvider,
                    provideIoSchedulerProvider,
                    provideDriverSourceProvider,
                    provideDriverRepositoryProvider,
                    provideGsonProvider);
        }

        @Override
        public void injectTo(PushMessagingService service) {
            pushMessagingServiceMembersInjector.injectMembers(service);
        }
    }

    private final class LocationChangedComponentBuilder implements LocationChangedComponent.Builder {
        @Override
        public LocationChangedComponent build() {
            return new LocationChangedComponentImpl();
        }
    }

    /**
     * Gives the location receiver the LocationSender; the logged-in component builds the same
     * injector.
     */
    private final class LocationChangedComponentImpl implements LocationChangedComponent {
        private final dagger.MembersInjector<LocationChangedReceiver> locationChangedReceiverMembersInjector;

        private LocationChangedComponentImpl() {
            this.locationChangedReceiverMembersInjector = LocationReceiverInjector.create(provideDriverDataSourceProvider);
        }

        @Override
        public void inject(LocationChangedReceiver receiver) {
            locationChangedReceiverMembersInjector.injectMembers(receiver);
        }
    }

    private final class LocationTrackerComponentBuilder implements LocationTrackerComponent.Builder {
        @Override
        public LocationTrackerComponent build() {
            return new LocationTrackerComponentImpl();
        }
    }

    /**
     * Injects no members into the GPS status receiver.
     */
    private final class LocationTrackerComponentImpl implements LocationTrackerComponent {
        @Override
        public void inject(GpsStatusChangeReceiver receiver) {
            MembersInjectors.<GpsStatusChangeReceiver>noOp().injectMembers(receiver);
        }
    }

    /**
     * A RootModule can be supplied; otherwise build makes a default one.
     */
    private final class RootComponentBuilder implements RootComponent.Builder {
        private RootModule rootModule;

        @Override
        public RootComponent build() {
            if (rootModule == null) {
                this.rootModule = new RootModule();
            }
            return new RootComponentImpl(this);
        }

        @Override
        public RootComponent.Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }
    }

    /**
     * Each instance holds its own registration API and AuthService as DoubleCheck singletons,
     * shared by the login, sign-up, verification and splash components created from it; a second
     * root component gets new ones.
     */
    private final class RootComponentImpl implements RootComponent {
        private final RootModule rootModule;

        Provider<RegistrationApi> provideRegistrationApiProvider;
        Provider<AuthService> provideRegistrationRepositoryProvider;
        Provider<SaveUserUseCase> saveUserUseCaseProvider;

        private RootComponentImpl(RootComponentBuilder builder) {
            this.rootModule = builder.rootModule;
            initialize();
        }

        private void initialize() {
            // The registration API comes from RootModule over the app-wide Retrofit.
            this.provideRegistrationApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(rootModule.provideRegistrationApi(provideRetrofitProvider.get()), NOT_NULL));
            // The AuthService pairs the registration API with AccountManager2.
            this.provideRegistrationRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(rootModule.provideRegistrationRepository(provideRegistrationApiProvider.get(), provideAccountManagerProvider.get()), NOT_NULL));
            // Unscoped: each get makes a SaveUserUseCase over the UserSessionStore; the sign-up
            // and verification presenters take this provider.
            this.saveUserUseCaseProvider = () -> new SaveUserUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRideCacheProvider.get());
        }

        @Override
        public void injectTo(RootActivity target) {
            // The root activity receives no members.
            MembersInjectors.<RootActivity>noOp().injectMembers(target);
        }

        @Override
        public LoggedInComponent.Builder loggedInComponent() {
            return new LoggedInComponentBuilder();
        }

        @Override
        public LoginComponent.Builder loginComponent() {
            return new LoginComponentBuilder();
        }

        @Override
        public SignUpComponent.Builder signUpComponent() {
            return new SignUpComponentBuilder();
        }

        @Override
        public VerificationCodeComponent.Builder verificationCodeComponent() {
            return new VerificationCodeComponentBuilder();
        }

        /**
         * Has no module setter: every login component gets a new AccountModule.
         */
        private final class LoginComponentBuilder implements LoginComponent.Builder {
            @Override
            public LoginComponent build() {
                return new LoginComponentImpl(new AccountModule());
            }
        }

        private final class LoginComponentImpl implements LoginComponent {
            private final AccountModule accountModule;
            private Provider<LoginUseCase> provideLoginProvider;
            private Provider<PhoneSignInPresenter> phoneSignInPresenterProvider;
            private MembersInjector<LoginScreen> loginScreenMembersInjector;

            private LoginComponentImpl(AccountModule accountModule) {
                this.accountModule = accountModule;
                initialize();
            }

            private void initialize() {
                // LoginUseCase is unscoped, made from the schedulers and the root component's
                // AuthService.
                this.provideLoginProvider = () -> Preconditions.checkNotNull(accountModule.provideLogin(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRegistrationRepositoryProvider.get()), NOT_NULL);
                // PhoneSignInPresenter gets the login use case and error parser providers, with no
                // members injected.
                this.phoneSignInPresenterProvider = PhoneSignInPresenterFactory.create(MembersInjectors.<PhoneSignInPresenter>noOp(), provideLoginProvider, errorMessageParserProvider);
                // The login screen also receives the change-server view modifier made from
                // devToolsModule.
                this.loginScreenMembersInjector = LoginScreenInjector.create(ChangeServerViewModifierFactory.create(devToolsModule), phoneSignInPresenterProvider);
            }

            @Override
            public void injectTo(LoginScreen controller) {
                loginScreenMembersInjector.injectMembers(controller);
            }
        }

        private final class SignUpComponentBuilder implements SignUpComponent.Builder {
            private SignUpModule signUpModule;

            /**
             * A null module fails at once; leaving it unset makes build create a default
             * SignUpModule.
             */
            @Override
            public SignUpComponent.Builder signUpModule(SignUpModule module) {
                this.signUpModule = Preconditions.checkNotNull(module);
                return this;
            }

            @Override
            public SignUpComponent build() {
                if (signUpModule == null) {
                    this.signUpModule = new SignUpModule();
                }
                return new SignUpComponentImpl(this);
            }
        }

        private final class SignUpComponentImpl implements SignUpComponent {
            private final SignUpModule signUpModule;
            private Provider<SignUpUseCase> provideSignUpProvider;
            private Provider<LoginPresenter> loginPresenterProvider;
            private MembersInjector<SignUpScreen> signUpScreenMembersInjector;

            private SignUpComponentImpl(SignUpComponentBuilder builder) {
                this.signUpModule = builder.signUpModule;
                initialize();
            }

            private void initialize() {
                // SignUpUseCase is unscoped, over the schedulers and the shared AuthService.
                this.provideSignUpProvider = () -> Preconditions.checkNotNull(signUpModule.provideSignUp(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRegistrationRepositoryProvider.get()), NOT_NULL);
                // The sign-up screen's presenter is LoginPresenter, made from the sign-up use
                // case, SaveUserUseCase and the error parser.
                this.loginPresenterProvider = LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), provideSignUpProvider, saveUserUseCaseProvider, errorMessageParserProvider);
                this.signUpScreenMembersInjector = SignUpMembersInjector.create(loginPresenterProvider);
            }

            @Override
            public void injectTo(SignUpScreen controller) {
                signUpScreenMembersInjector.injectMembers(controller);
            }
        }

        private final class VerificationCodeComponentBuilder implements VerificationCodeComponent.Builder {
            private AccountModule accountModule;

            /**
             * Unlike the login builder, this one accepts an AccountModule; build falls back to a
             * new one.
             */
            @Override
            public VerificationCodeComponent.Builder verificationCodeModule(AccountModule module) {
                this.accountModule = Preconditions.checkNotNull(module);
                return this;
            }

            @Override
            public VerificationCodeComponent build() {
                if (accountModule == null) {
                    this.accountModule = new AccountModule();
                }
                return new VerificationCodeComponentImpl(this);
            }
        }

        private final class VerificationCodeComponentImpl implements VerificationCodeComponent {
            private final AccountModule accountModule;
            private Provider<ConfirmVerificationUseCase> provideConfirmValidationCodeProvider;
            private Provider<LoginUseCase> provideLoginProvider;
            private Provider<AddAccountUseCase> provideAddAndroidAccountProvider;
            private Provider<VerificationPresenter> verificationPresenterProvider;
            private MembersInjector<VerificationCodeScreen> verificationCodeScreenMembersInjector;

            private VerificationCodeComponentImpl(VerificationCodeComponentBuilder builder) {
                this.accountModule = builder.accountModule;
                initialize();
            }

            private void initialize() {
                // Three unscoped use cases over the AuthService: code confirmation, which also
                // takes the DeviceInfoStore and context, login, and adding the Android account.
                this.provideConfirmValidationCodeProvider = () -> Preconditions.checkNotNull(accountModule.provideConfirmValidationCode(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRegistrationRepositoryProvider.get(), provideTrackingSourceProvider.get(), provideApplicationContextProvider.get()), NOT_NULL);
                this.provideLoginProvider = () -> Preconditions.checkNotNull(accountModule.provideLogin(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRegistrationRepositoryProvider.get()), NOT_NULL);
                this.provideAddAndroidAccountProvider = () -> Preconditions.checkNotNull(accountModule.provideAddAndroidAccount(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRegistrationRepositoryProvider.get()), NOT_NULL);
                // VerificationPresenter takes the three use cases, SaveUserUseCase, the error
                // parser and the AdjustAgent, all as providers.
                this.verificationPresenterProvider = VerificationPresenterFactory.create(MembersInjectors.<VerificationPresenter>noOp(), provideConfirmValidationCodeProvider, provideLoginProvider, saveUserUseCaseProvider, errorMessageParserProvider, provideAddAndroidAccountProvider, provideUserAgentStoreProvider);
                this.verificationCodeScreenMembersInjector = VerificationCodeMembersInjector.create(verificationPresenterProvider);
            }

            @Override
            public void injectTo(VerificationCodeScreen controller) {
                verificationCodeScreenMembersInjector.injectMembers(controller);
            }
        }

        private final class LoggedInComponentBuilder implements LoggedInComponent.Builder {
            @Override
            public LoggedInComponent build() {
                return new LoggedInComponentImpl();
            }
        }

        /**
         * Builds its presenter and injectors once, in initialize, and hands out builders for the
         * screens nested under it.
         */
        private final class LoggedInComponentImpl implements LoggedInComponent {
            private Provider<UserErrorPresenter> userErrorPresenterProvider;
            private MembersInjector<LoggedInController> loggedInControllerMembersInjector;
            private MembersInjector<LocationChangedReceiver> locationChangedReceiverMembersInjector;

            private LoggedInComponentImpl() {
                initialize();
            }

            private void initialize() {
                // UserErrorPresenter is made by InRidePresenterFactory with the schedulers and the
                // CacheStore, the same bus instance the auth interceptor holds.
                this.userErrorPresenterProvider = InRidePresenterFactory.create(MembersInjectors.<UserErrorPresenter>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideRideStatusStoreProvider);
                // The logged-in controller gets the error presenter, ReferralBus, AnalyticsAgent,
                // UserBlockBus, main-thread scheduler and essential-module relay, the buses being
                // the component-wide instances.
                this.loggedInControllerMembersInjector = LoggedInControllerMembersInjector.create(userErrorPresenterProvider, provideReferralBusProvider, provideErrorReporterProvider, userBlockBusProvider, provideMainThreadSchedulerProvider, provideEssentialWorkingModuleEventRelayProvider);
                // Same injector as LocationChangedComponentImpl's, over the LocationSender.
                this.locationChangedReceiverMembersInjector = LocationReceiverInjector.create(provideDriverDataSourceProvider);
            }

            @Override
            public void injectTo(LoggedInController loggedInController) {
                loggedInControllerMembersInjector.injectMembers(loggedInController);
            }

            @Override
            public void inject(LocationChangedReceiver receiver) {
                locationChangedReceiverMembersInjector.injectMembers(receiver);
            }

            @Override
            public TransactionsComponent.Builder transactionsComponent() {
                return new TransactionsComponentBuilder();
            }

            @Override
            public SosComponent.Builder sosComponent() {
                return new SosComponentBuilder();
            }

            @Override
            public FaqComponent.Builder faqComponent() {
                return new FaqComponentBuilder();
            }

            @Override
            public NoticeDialogComponent.Builder noticeDialogComponent() {
                return new NoticeDialogComponentBuilder();
            }

            @Override
            public ProfileComponent.Builder profileComponent() {
                return new ProfileComponentBuilder();
            }

            @Override
            public HomeComponent.Builder preRideComponent() {
                return new HomeComponentBuilder();
            }

            @Override
            public DrawerConfig.Builder developerSettingsComponent() {
                return new DrawerConfigBuilder();
            }

            @Override
            public SplashComponent.Builder splashComponent() {
                return new SplashComponentBuilder();
            }

            private final class TransactionsComponentBuilder implements TransactionsComponent.Builder {
                @Override
                public TransactionsComponent build() {
                    return new TransactionsComponentImpl();
                }
            }

            private final class TransactionsComponentImpl implements TransactionsComponent {
                private Provider<PaginatedCreditHistoryUseCase> paginatedCreditHistoryUseCaseProvider;
                private Provider<AggregatedCreditHistoryMapper> aggregatedCreditHistoryMapperProvider;
                private Provider<CreditHistoryPresenter> creditHistoryPresenterProvider;
                private MembersInjector<TransactionsScreen> transactionsScreenMembersInjector;

                private TransactionsComponentImpl() {
                    // The credit history presenter is built from a paginated use case over
                    // CreditService and an AggregatedCreditHistoryMapper made from the context,
                    // both unscoped.
                    this.paginatedCreditHistoryUseCaseProvider = () -> new PaginatedCreditHistoryUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCreditSourceProvider.get());
                    this.aggregatedCreditHistoryMapperProvider = () -> new AggregatedCreditHistoryMapper(provideApplicationContextProvider.get());
                    this.creditHistoryPresenterProvider = CreditHistoryPresenterFactory.create(MembersInjectors.<CreditHistoryPresenter>noOp(), paginatedCreditHistoryUseCaseProvider, aggregatedCreditHistoryMapperProvider);
                    this.transactionsScreenMembersInjector = TransactionsScreenMembersInjector.create(creditHistoryPresenterProvider);
                }

                @Override
                public void injectTo(TransactionsScreen screen) {
                    transactionsScreenMembersInjector.injectMembers(screen);
                }
            }

            private final class SosComponentBuilder implements SosComponent.Builder {
                @Override
                public SosComponent build() {
                    return new SosComponentImpl();
                }
            }

            private final class SosComponentImpl implements SosComponent {
                private final MembersInjector<SOSController> sosControllerMembersInjector;

                private SosComponentImpl() {
                    // The SOS controller gets a DefaultViewStatePresenter factory with no
                    // dependencies.
                    this.sosControllerMembersInjector = SosMembersInjector.create(SimpleFactory.create(MembersInjectors.<DefaultViewStatePresenter>noOp()));
                }

                @Override
                public void injectInTo(SOSController sosController) {
                    sosControllerMembersInjector.injectMembers(sosController);
                }
            }

            private final class NoticeDialogComponentBuilder implements NoticeDialogComponent.Builder {
                @Override
                public NoticeDialogComponent build() {
                    return new NoticeDialogComponentImpl();
                }
            }

            private final class NoticeDialogComponentImpl implements NoticeDialogComponent {
            }

            private final class DrawerConfigBuilder implements DrawerConfig.Builder {
                @Override
                public DrawerConfig build() {
                    return new DrawerConfigImpl();
                }
            }

            private final class DrawerConfigImpl implements DrawerConfig {
            }

            private final class SplashComponentBuilder implements SplashComponent.Builder {
                @Override
                public SplashComponent build() {
                    return new SplashComponentImpl();
                }
            }

            private final class SplashComponentImpl implements SplashComponent {
                private Provider<InitialDataUseCase> provideGetInitialDataProvider;
                private Provider<BlockedAppsChecker> provideCheckAppsExistProvider;
                private Provider<BlockedAppsMapper> providePackageNameDataMapperProvider;
                private Provider<GetGmsVersionInfoUseCase> provideGetGmsVersionInfoProvider;
                private Provider<GetUserUseCase> getUserUseCaseProvider;
                private Provider<SkipOptionalUpdateUseCase> provideSkipOptionalUpdateProvider;
                private Provider<IsUpdateSkippedUseCase> provideUserOptionalUpdateIgnoredStatusProvider;
                private Provider<GetEnabledFeaturesUseCase> getEnabledFeaturesUseCaseProvider;
                private Provider<SplashPresenter2> splashPresenter2Provider;
                private MembersInjector<SplashScreen> splashScreenMembersInjector;

                private SplashComponentImpl() {
                    initialize();
                }

                /**
                 * Every provider assigned here is a lambda or factory without DoubleCheck, so each
                 * get of the presenter provider builds a complete new set of splash use cases, all
                 * over app-wide singletons.
                 */
                private void initialize() {
                    // The initial data use case takes twenty-three arguments: the schedulers, the
                    // AppUpdateChecker, nine stores, the data sources, the proposal store and
                    // finisher, and an error handler that appModule makes from Gson inline, anew
                    // on each get.
                    this.provideGetInitialDataProvider = () -> Preconditions.checkNotNull(appModule.provideGetInitialData(
                            provideIoSchedulerProvider.get(),
                            provideMainThreadSchedulerProvider.get(),
                            provideInitialSourceProvider.get(),
                            provideTripStoreProvider.get(),
                            provideWalletStoreProvider.get(),
                            provideNetworkStoreProvider.get(),
                            provideDefaultRepositoryProvider.get(),
                            provideCacheStoreProvider.get(),
                            provideUserStoreProvider.get(),
                            provideLocalStoreProvider.get(),
                            provideSessionStoreProvider.get(),
                            provideDriverSourceProvider.get(),
                            provideDriveSourceProvider.get(),
                            provideSettingsStoreProvider.get(),
                            appModule.provideInitialDataErrorHandler(provideGsonProvider.get()),
                            provideDriverStoreProvider.get(),
                            provideAppSourceProvider.get(),
                            provideDriverDataSourceProvider.get(),
                            provideDaltaTiaSourceProvider.get(),
                            providePendingIntentLauncherProvider.get(),
                            provideDriverRepositoryProvider.get(),
                            provideDefaultStoreProvider.get(),
                            provideCoordinatorSourceProvider.get()), NOT_NULL);
                    // The AppUpdateChecker backs three splash use cases: the blocked-apps check,
                    // skipping an optional update and reading whether it was skipped.
                    this.provideCheckAppsExistProvider = () -> Preconditions.checkNotNull(appModule.provideCheckAppsExist(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideInitialSourceProvider.get()), NOT_NULL);
                    // The package-name mapper needs only the context.
                    this.providePackageNameDataMapperProvider = () -> Preconditions.checkNotNull(appModule.providePackageNameDataMapper$tap30_driver_2_19_1_102019001_productionFinalRelease(provideApplicationContextProvider.get()), NOT_NULL);
                    // The GMS version use case reads the app repository.
                    this.provideGetGmsVersionInfoProvider = () -> Preconditions.checkNotNull(appModule.provideGetGmsVersionInfo(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideAppSourceProvider.get()), NOT_NULL);
                    // GetUserUseCase reads the UserSessionStore.
                    this.getUserUseCaseProvider = () -> new GetUserUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRideCacheProvider.get());
                    this.provideSkipOptionalUpdateProvider = () -> Preconditions.checkNotNull(appModule.provideSkipOptionalUpdate(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideInitialSourceProvider.get()), NOT_NULL);
                    this.provideUserOptionalUpdateIgnoredStatusProvider = () -> Preconditions.checkNotNull(appModule.provideUserOptionalUpdateIgnoredStatus(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideInitialSourceProvider.get()), NOT_NULL);
                    // GetEnabledFeaturesUseCase reads the app repository, the traverse-distance
                    // service and the EnabledFeaturesStore; the profile and home components build
                    // their own provider the same way.
                    this.getEnabledFeaturesUseCaseProvider = GetEnabledFeaturesUseCaseFactory.create(MembersInjectors.<GetEnabledFeaturesUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideAppSourceProvider, provideTraverseDistanceSourceProvider, provideHistoryStoreProvider);
                    // SplashPresenter2 takes fourteen arguments; besides the splash use cases it
                    // reads the AnalyticsAgent, the ChabokAgent, the TutorialHintService,
                    // AccountManager2, the root component's AuthService and a new error parser.
                    this.splashPresenter2Provider = () -> new SplashPresenter2(
                            provideGetInitialDataProvider.get(),
                            provideCheckAppsExistProvider.get(),
                            providePackageNameDataMapperProvider.get(),
                            provideGetGmsVersionInfoProvider.get(),
                            provideErrorReporterProvider.get(),
                            getUserUseCaseProvider.get(),
                            provideSkipOptionalUpdateProvider.get(),
                            provideUserOptionalUpdateIgnoredStatusProvider.get(),
                            provideDatabaseProvider.get(),
                            provideSupportSourceProvider.get(),
                            provideAccountManagerProvider.get(),
                            provideRegistrationRepositoryProvider.get(),
                            errorMessageParserProvider.get(),
                            getEnabledFeaturesUseCaseProvider.get());
                    // The splash screen gets the presenter provider, the AnalyticsAgent and a
                    // change-server view modifier from devToolsModule.
                    this.splashScreenMembersInjector = SplashScreenInjector.create(splashPresenter2Provider, provideErrorReporterProvider, ChangeServerViewModifierFactory.create(devToolsModule));
                }

                @Override
                public void injectTo(SplashScreen target) {
                    splashScreenMembersInjector.injectMembers(target);
                }
            }

            private final class FaqComponentBuilder implements FaqComponent.Builder {
                @Override
                public FaqComponent build() {
                    return new FaqComponentImpl();
                }
            }

            private final class FaqComponentImpl implements FaqComponent {
                private Provider<GetFaqCategoriesUseCase> getFaqCategoriesUseCaseProvider;
                private Provider<GetActiveTicketsCountUseCase> getActiveTicketsCountUseCaseProvider;
                private Provider<HelpPresenter> helpPresenterProvider;
                private MembersInjector<FaqController> faqControllerMembersInjector;

                private FaqComponentImpl() {
                    this.getFaqCategoriesUseCaseProvider = () -> new GetFaqCategoriesUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                    this.getActiveTicketsCountUseCaseProvider = () -> new GetActiveTicketsCountUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                    // HelpPresenter gets two unscoped use cases over the support ticket service,
                    // the support phone number provider and the error parser.
                    this.helpPresenterProvider = HelpPresenterFactory.create(MembersInjectors.<HelpPresenter>noOp(), getFaqCategoriesUseCaseProvider, getActiveTicketsCountUseCaseProvider, provideConnectionMonitorProvider, errorMessageParserProvider);
                    this.faqControllerMembersInjector = FaqMembersInjector.create(helpPresenterProvider);
                }

                @Override
                public void injectTo(FaqController controller) {
                    faqControllerMembersInjector.injectMembers(controller);
                }

                /**
                 * Each Builder is a lambda, as the builder interface has build as its single
                 * abstract method; every build makes a new child component.
                 */
                @Override
                public AnswerComponent.Builder answerComponent() {
                    return () -> new AnswerComponentImpl();
                }

                @Override
                public FaqDetailsComponent.Builder faqDetailsComponent() {
                    return () -> new FaqDetailsComponentImpl();
                }

                @Override
                public NewTicketComponent.Builder newTicketComponent() {
                    return () -> new NewTicketComponentImpl();
                }

                @Override
                public TicketHistoryComponent.Builder ticketHistoryComponent() {
                    return () -> new TicketHistoryComponentImpl();
                }

                @Override
                public TicketDetailedComponent.Builder ticketDetailedComponent() {
                    return () -> new TicketDetailedComponentImpl();
                }

                private final class AnswerComponentImpl implements AnswerComponent {
                    private final MembersInjector<FaqAnswerController> faqAnswerControllerMembersInjector;

                    private AnswerComponentImpl() {
                        // The rating presenter gets a rate and a get-rating use case, both
                        // unscoped over the support ticket service.
                        Provider<RateFaqAnswer> rateFaqAnswerProvider = () -> new RateFaqAnswer(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                        Provider<GetFaqRating> getFaqRatingProvider = () -> new GetFaqRating(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                        this.faqAnswerControllerMembersInjector = FaqAnswerInjector.create(FaqRatingPresenterFactory.create(MembersInjectors.<FaqRatingPresenter>noOp(), getFaqRatingProvider, rateFaqAnswerProvider, errorMessageParserProvider));
                    }

                    @Override
                    public void injectTo(FaqAnswerController controller) {
                        faqAnswerControllerMembersInjector.injectMembers(controller);
                    }
                }

                private final class FaqDetailsComponentImpl implements FaqDetailsComponent {
                    @Override
                    public void injectTo(FaqDetailedQuestionsController controller) {
                        // The detailed questions controller receives no members.
                        MembersInjectors.<FaqDetailedQuestionsController>noOp().injectMembers(controller);
                    }
                }

                private final class NewTicketComponentImpl implements NewTicketComponent {
                    private final MembersInjector<NewTicketController> newTicketControllerMembersInjector;

                    private NewTicketComponentImpl() {
                        Provider<SendTicketUseCase> sendTicketUseCaseProvider = () -> new SendTicketUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                        // The new-ticket controller gets a TicketPresenter with the send-ticket
                        // use case, plus the RideHistoryListMapper provider.
                        this.newTicketControllerMembersInjector = NewTicketControllerInjector.create(TicketPresenterFactory.create(MembersInjectors.<TicketPresenter>noOp(), sendTicketUseCaseProvider, errorMessageParserProvider), provideTokenStoreProvider);
                    }

                    @Override
                    public void injectTo(NewTicketController controller) {
                        newTicketControllerMembersInjector.injectMembers(controller);
                    }
                }

                private final class TicketHistoryComponentImpl implements TicketHistoryComponent {
                    private final MembersInjector<TicketHistoryController> ticketHistoryControllerMembersInjector;

                    private TicketHistoryComponentImpl() {
                        Provider<GetTicketsWithPaginationUseCase> getTicketsWithPaginationUseCaseProvider = () -> new GetTicketsWithPaginationUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                        // The ticket history presenter gets an unscoped
                        // GetTicketsWithPaginationUseCase over the support ticket service.
                        this.ticketHistoryControllerMembersInjector = TicketHistoryMembersInjector.create(TicketsPresenterFactory.create(MembersInjectors.<TicketsPresenter>noOp(), getTicketsWithPaginationUseCaseProvider, errorMessageParserProvider));
                    }

                    @Override
                    public void injectTo(TicketHistoryController controller) {
                        ticketHistoryControllerMembersInjector.injectMembers(controller);
                    }
                }

                private final class TicketDetailedComponentImpl implements TicketDetailedComponent {
                    private final MembersInjector<TicketDetailedController> ticketDetailedControllerMembersInjector;

                    private TicketDetailedComponentImpl() {
                        // The ticket detail presenter combines a ride history use case over the
                        // RideDataSource with a ticket detail use case; the controller also gets a
                        // ride history mapper made from the context.
                        Provider<RideHistoryUseCase> rideHistoryUseCaseProvider = () -> new RideHistoryUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRideSourceProvider.get());
                        Provider<GetTicketDetail> getTicketDetailProvider = () -> new GetTicketDetail(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), supportTicketServiceProvider.get());
                        Provider<RideHistoryViewModelMapper> rideHistoryViewModelMapperProvider = () -> new RideHistoryViewModelMapper(provideApplicationContextProvider.get());
                        this.ticketDetailedControllerMembersInjector = TicketDetailedControllerMembersInjector.create(TicketDetailPresenterFactory.create(MembersInjectors.<TicketDetailPresenter>noOp(), rideHistoryUseCaseProvider, getTicketDetailProvider, errorMessageParserProvider), rideHistoryViewModelMapperProvider);
                    }

                    @Override
                    public void injectTo(TicketDetailedController controller) {
                        ticketDetailedControllerMembersInjector.injectMembers(controller);
                    }
                }
            }

            private final class ProfileComponentBuilder implements ProfileComponent.Builder {
                @Override
                public ProfileComponent build() {
                    return new ProfileComponentImpl();
                }
            }

            private final class ProfileComponentImpl implements ProfileComponent {
                private Provider<GetProfilePageData> getProfilePageDataProvider;
                private Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider;
                private Provider<GetDriverAdditionInfo> getDriverAdditionInfoProvider;
                private Provider<GetEnabledFeaturesUseCase> getEnabledFeaturesUseCaseProvider;
                private Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCaseProvider;
                private Provider<ProfilePresenter> profilePresenterProvider;
                private MembersInjector<ProfileScreen> profileScreenMembersInjector;

                private ProfileComponentImpl() {
                    initialize();
                }

                /**
                 * These providers are kept in fields, and the child components below reuse them:
                 * the driver profile use case for profile info, enabled features for settings and
                 * loyalty status for the loyalty screens.
                 */
                private void initialize() {
                    this.getProfilePageDataProvider = () -> new GetProfilePageData(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideTripStoreProvider.get());
                    this.getDriverProfileUseCaseProvider = () -> new GetDriverProfileUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get(), provideDriverStatusStoreProvider.get());
                    this.getDriverAdditionInfoProvider = () -> new GetDriverAdditionInfo(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get());
                    this.getEnabledFeaturesUseCaseProvider = GetEnabledFeaturesUseCaseFactory.create(MembersInjectors.<GetEnabledFeaturesUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideAppSourceProvider, provideTraverseDistanceSourceProvider, provideHistoryStoreProvider);
                    this.getLoyaltyStatusUseCaseProvider = () -> new GetLoyaltyStatusUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideLoyaltySourceProvider.get());
                    // ProfilePresenter takes the UserSessionStore, the page-data, driver profile
                    // and addition-info use cases, LogoutUseCase, the enabled-features and
                    // loyalty-status use cases, the RegistrationState relay and the ChabokAgent.
                    this.profilePresenterProvider = DependencyBundleFactory.create(MembersInjectors.<ProfilePresenter>noOp(), provideRideCacheProvider, getProfilePageDataProvider, getDriverProfileUseCaseProvider, getDriverAdditionInfoProvider, logoutUseCaseProvider, getEnabledFeaturesUseCaseProvider, getLoyaltyStatusUseCaseProvider, provideFaqStateStoreProvider, provideDatabaseProvider);
                    // The profile screen also gets the AnalyticsAgent, both schedulers and the
                    // FlurryAnalyticsAgent.
                    this.profileScreenMembersInjector = ProfileScreenMembersInjector.create(profilePresenterProvider, provideErrorReporterProvider, provideMainThreadSchedulerProvider, provideIoSchedulerProvider, provideEventBusProvider);
                }

                @Override
                public void injectTo(ProfileScreen target) {
                    profileScreenMembersInjector.injectMembers(target);
                }

                @Override
                public ProfileInfoComponent.Builder profileInfoComponent() {
                    return () -> new ProfileInfoComponentImpl();
                }

                @Override
                public SettingComponent.Builder settingComponent() {
                    return () -> new SettingComponentImpl();
                }

                @Override
                public LoyaltyParentComponent.Builder loyaltyComponent() {
                    return () -> new LoyaltyParentComponentImpl();
                }

                @Override
                public TripHistoryComponent.Builder tripHistoryComponent() {
                    return new TripHistoryComponentBuilder();
                }

                /**
                 * Each tutorial component gets a new TutorialDataStoreModule and its own
                 * DoubleCheck around the course store.
                 */
                @Override
                public ControllerComponent.Builder tutorialComponent() {
                    return () -> new ControllerComponentImpl(new TutorialDataStoreModule());
                }

                @Override
                public PackageNameIssueComponent.Builder packageNameIssueComponent() {
                    return () -> new PackageNameIssueComponentImpl();
                }

                private final class ProfileInfoComponentImpl implements ProfileInfoComponent {
                    private final MembersInjector<ProfileInfoController> profileInfoControllerMembersInjector;

                    private ProfileInfoComponentImpl() {
                        // Profile info reuses the profile component's driver profile use case
                        // provider.
                        this.profileInfoControllerMembersInjector = ProfileInfoInjector.create(DriverProfilePresenterFactory.create(MembersInjectors.<DriverProfilePresenter>noOp(), getDriverProfileUseCaseProvider, errorMessageParserProvider));
                    }

                    @Override
                    public void injectTo(ProfileInfoController controller) {
                        profileInfoControllerMembersInjector.injectMembers(controller);
                    }
                }

                private final class SettingComponentImpl implements SettingComponent {
                    private final MembersInjector<SettingController> settingControllerMembersInjector;

                    private SettingComponentImpl() {
                        // The settings presenter reads the zone config service, the
                        // UserSettingsStore, the driver source and the profile component's
                        // enabled-features provider; the controller also gets the Navigator and
                        // the AnalyticsAgent.
                        Provider<SettingPresenter> settingPresenterProvider = SettingPresenterFactory.create(MembersInjectors.<SettingPresenter>noOp(), zoneConfigServiceProvider, errorMessageParserProvider, provideDriverCacheProvider, provideDriverSourceProvider, getEnabledFeaturesUseCaseProvider);
                        this.settingControllerMembersInjector = SettingControllerMembersInjector.create(settingPresenterProvider, provideNavigatorProvider, provideErrorReporterProvider);
                    }

                    @Override
                    public void injectTo(SettingController controller) {
                        settingControllerMembersInjector.injectMembers(controller);
                    }
                }

                private final class LoyaltyParentComponentImpl implements LoyaltyParentComponent {
                    private final MembersInjector<LoyaltyController> loyaltyControllerMembersInjector;

                    private LoyaltyParentComponentImpl() {
                        // The loyalty presenter pairs the profile component's loyalty status
                        // provider with an unscoped levels use case and a new LoyaltyLevelsMapper
                        // on every get.
                        Provider<GetLoyaltyLevelsUseCase> getLoyaltyLevelsUseCaseProvider = () -> new GetLoyaltyLevelsUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideLoyaltySourceProvider.get());
                        Provider<LoyaltyLevelsMapper> loyaltyLevelsMapperProvider = LoyaltyLevelsMapper::new;
                        this.loyaltyControllerMembersInjector = LoyaltyInjector.create(LoyaltyPresenterFactory.create(MembersInjectors.<LoyaltyPresenter>noOp(), getLoyaltyStatusUseCaseProvider, getLoyaltyLevelsUseCaseProvider, loyaltyLevelsMapperProvider));
                    }

                    @Override
                    public void injectTo(LoyaltyController controller) {
                        loyaltyControllerMembersInjector.injectMembers(controller);
                    }

                    @Override
                    public IncentivesComponent.Builder incentivesComponent() {
                        // The incentives controller receives no members.
                        return () -> new IncentivesComponent() {
                            @Override
                            public void injectTo(IncentivesController controller) {
                                MembersInjectors.<IncentivesController>noOp().injectMembers(controller);
                            }
                        };
                    }

                    @Override
                    public MissionDialogComponent.Builder missionDialogComponent() {
                        return () -> new MissionDialogComponent() {
                            // The mission dialog gets an ApproveButtonPresenter factory with no
                            // dependencies.
                            private final MembersInjector<MissionDialogController> missionDialogControllerMembersInjector = MissionDialogMembersInjector.create(SimplePresenterFactory.create(MembersInjectors.<ApproveButtonPresenter>noOp()));

                            @Override
                            public void injectTo(MissionDialogController controller) {
                                missionDialogControllerMembersInjector.injectMembers(controller);
                            }
                        };
                    }

                    @Override
                    public LoyaltyLevelComponent.Builder loyaltyLevelComponent() {
                        return () -> new LoyaltyLevelComponent() {
                            // The loyalty level controller gets a presenter from EmptyFactory with
                            // no dependencies.
                            private final MembersInjector<LoyaltyLevelController> loyaltyLevelControllerMembersInjector = LoyaltyLevelControllerMembersInjector.create(EmptyFactory.create(MembersInjectors.<SplashPresenter>noOp()));

                            @Override
                            public void injectTo(LoyaltyLevelController controller) {
                                loyaltyLevelControllerMembersInjector.injectMembers(controller);
                            }
                        };
                    }
                }

                private final class TripHistoryComponentBuilder implements TripHistoryComponent.Builder {
                    private TripHistoryModule tripHistoryModule;

                    @Override
                    public TripHistoryComponent.Builder tripHistoryModule(TripHistoryModule module) {
                        this.tripHistoryModule = Preconditions.checkNotNull(module);
                        return this;
                    }

                    @Override
                    public TripHistoryComponent build() {
                        if (tripHistoryModule == null) {
                            this.tripHistoryModule = new TripHistoryModule();
                        }
                        return new TripHistoryComponentImpl();
                    }
                }

                private final class TripHistoryComponentImpl implements TripHistoryComponent {
                    private final MembersInjector<TripHistoryController> tripHistoryControllerMembersInjector;

                    private TripHistoryComponentImpl() {
                        // Trip history joins ride and drive history use cases, each unscoped over
                        // its data source, with the two history mappers and the error parser.
                        Provider<GetRideHistory> getRideHistoryProvider = RideUseCaseFactory.create(MembersInjectors.<GetRideHistory>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideRideSourceProvider);
                        Provider<GetDriveHistory> getDriveHistoryProvider = DriveUseCaseFactory.create(MembersInjectors.<GetDriveHistory>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideDriveSourceProvider);
                        this.tripHistoryControllerMembersInjector = TripHistoryMembersInjector.create(InjectedPresenterFactory.create(MembersInjectors.<TripHistoryPresenter>noOp(), getRideHistoryProvider, provideTokenStoreProvider, getDriveHistoryProvider, provideWalletStoreProvider2, errorMessageParserProvider));
                    }

                    @Override
                    public void injectTo(TripHistoryController controller) {
                        tripHistoryControllerMembersInjector.injectMembers(controller);
                    }

                    @Override
                    public DriveHistoryDetailsComponent.Builder driveHistoryDetailsComponent() {
                        // Every drive history detail component gets a new DriveHistoryModule for
                        // its mapper.
                        return () -> new DriveHistoryDetailsComponentImpl(new DriveHistoryModule());
                    }

                    private final class DriveHistoryDetailsComponentImpl implements DriveHistoryDetailsComponent {
                        private final MembersInjector<DriveHistoryDetailController> driveHistoryDetailControllerMembersInjector;

                        private DriveHistoryDetailsComponentImpl(DriveHistoryModule driveHistoryModule) {
                            // The detail presenter gets a drive history use case over the
                            // DriveDataSource, the detail mapper and the error parser.
                            Provider<DriveHistoryUseCase> driveHistoryUseCaseProvider = DriveHistoryUseCaseFactory.create(MembersInjectors.<DriveHistoryUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideDriveSourceProvider);
                            Provider<DriveHistoryDetailMapper> driveHistoryDetailMapperProvider = DriveHistoryDetailDataMapperFactory.create(driveHistoryModule, provideApplicationContextProvider);
                            this.driveHistoryDetailControllerMembersInjector = DriveHistoryDetailInjector.create(DriveHistoryDetailPresenterFactory.create(MembersInjectors.<DriveHistoryDetailPresenter>noOp(), driveHistoryUseCaseProvider, driveHistoryDetailMapperProvider, errorMessageParserProvider));
                        }

                        @Override
                        public void injectTo(DriveHistoryDetailController controller) {
                            driveHistoryDetailControllerMembersInjector.injectMembers(controller);
                        }
                    }
                }

                private final class ControllerComponentImpl implements ControllerComponent {
                    private final Provider<CourseVideoStatusUpdater> provideTutorialDataStoreProvider;
                    private final Provider<GetTutorialCourses> getTutorialCoursesProvider;
                    private final MembersInjector<TutorialController> tutorialControllerMembersInjector;

                    private ControllerComponentImpl(TutorialDataStoreModule tutorialDataStoreModule) {
                        // One CourseVideoStatusUpdater per tutorial component; the course list use
                        // case and every course detail component created from this one receive
                        // this same store instance.
                        this.provideTutorialDataStoreProvider = DoubleCheck.provider(TutorialDataStoreFactory.create(tutorialDataStoreModule));
                        // GetTutorialCourses reads that store and the TutorialHintService; the
                        // course detail presenter takes this provider too.
                        this.getTutorialCoursesProvider = () -> new GetTutorialCourses(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideTutorialDataStoreProvider.get(), provideSupportSourceProvider.get());
                        this.tutorialControllerMembersInjector = TutorialControllerMembersInjector.create(TutorialCoursesPresenterFactory.create(MembersInjectors.<TutorialCoursesPresenter>noOp(), getTutorialCoursesProvider));
                    }

                    @Override
                    public void injectTo(TutorialController controller) {
                        tutorialControllerMembersInjector.injectMembers(controller);
                    }

                    @Override
                    public CourseDetailComponent.Builder courseDetailComponent() {
                        return () -> new CourseDetailComponentImpl(new VideoStatusModule());
                    }

                    private final class CourseDetailComponentImpl implements CourseDetailComponent {
                        private final MembersInjector<CourseDetailController> courseDetailControllerMembersInjector;

                        private CourseDetailComponentImpl(VideoStatusModule videoStatusModule) {
                            // UpdateVideoStatus is made by VideoStatusFactory from a new
                            // VideoStatusModule, the schedulers, the TutorialHintService and the
                            // parent's course store, so a video update and the course list receive
                            // the same CourseVideoStatusUpdater.
                            Provider<UpdateVideoStatus> updateVideoStatusProvider = VideoStatusFactory.create(videoStatusModule, provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideSupportSourceProvider, provideTutorialDataStoreProvider);
                            this.courseDetailControllerMembersInjector = CourseDetailMembersInjector.create(VideoStatusPresenterFactory.create(MembersInjectors.<VideoStatusPresenter>noOp(), updateVideoStatusProvider, getTutorialCoursesProvider));
                        }

                        @Override
                        public void injectTo(CourseDetailController controller) {
                            courseDetailControllerMembersInjector.injectMembers(controller);
                        }
                    }
                }

                private final class PackageNameIssueComponentImpl implements PackageNameIssueComponent {
                    private final MembersInjector<PackageNameIssueController> packageNameIssueControllerMembersInjector;

                    private PackageNameIssueComponentImpl() {
                        // The package-name issue report use case reads the app repository; its
                        // presenter is built through PresenterFactoryWithInjection.
                        Provider<ReportPackageNameIssueUseCase> reportPackageNameIssueUseCaseProvider = ReportPackageNameIssueUseCaseFactory.create(MembersInjectors.<ReportPackageNameIssueUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideAppSourceProvider);
                        this.packageNameIssueControllerMembersInjector = PackageNameIssueInjector.create(PresenterFactoryWithInjection.create(MembersInjectors.<ReportPackageNameIssuePresenter>noOp(), reportPackageNameIssueUseCaseProvider));
                    }

                    @Override
                    public void injectTo(PackageNameIssueController controller) {
                        packageNameIssueControllerMembersInjector.injectMembers(controller);
                    }
                }
            }

            private final class HomeComponentBuilder implements HomeComponent.Builder {
                @Override
                public HomeComponent build() {
                    return new HomeComponentImpl();
                }
            }

            private final class HomeComponentImpl implements HomeComponent {
                private Provider<GetDriverMessageUseCase> getDriverMessageUseCaseProvider;
                private Provider<GetUnreadMessageCount> getUnreadMessageCountProvider;
                private Provider<PreRidePresenter> preRidePresenterProvider;
                private Provider<GetUserCreditUseCase> providePaymentStatusProvider;
                private Provider<GetEnabledFeaturesUseCase> getEnabledFeaturesUseCaseProvider;
                private Provider<GetLoyaltyStatusUseCase> getLoyaltyStatusUseCaseProvider;
                private Provider<PayBackgroundTollUseCase> payBackgroundTollUseCaseProvider;
                private MembersInjector<HomeScreen> homeScreenMembersInjector;

                private HomeComponentImpl() {
                    initialize();
                }

                /**
                 * Several providers here are kept in fields, and children reuse them: unread count
                 * for the message tabs, payment status for credit and revenue, background toll
                 * payment for the dashboard and background details, enabled features for revenue
                 * and the dashboard, loyalty status for the dashboard.
                 */
                private void initialize() {
                    // GetDriverMessageUseCase reads the DetailedDriverMessageStore that the splash
                    // initial data use case also receives.
                    this.getDriverMessageUseCaseProvider = () -> new GetDriverMessageUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideSessionStoreProvider.get());
                    this.getUnreadMessageCountProvider = () -> new GetUnreadMessageCount(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideMessageSourceProvider.get());
                    // PreRidePresenter takes the NegativeCreditActionBus, the driver message and
                    // unread count use cases, the drive source, an ObserveMessageEventsUseCase
                    // provider, the UserSessionStore, the TicketDataSource and the app repository.
                    this.preRidePresenterProvider = PreRidePresenterFactory.create(MembersInjectors.<PreRidePresenter>noOp(), negativeCreditActionBusProvider, getDriverMessageUseCaseProvider, provideDriveSourceProvider, providePaymentInteractorProvider, getUnreadMessageCountProvider, provideRideCacheProvider, provideAppStateStoreProvider, provideAppSourceProvider);
                    // The payment status use case comes from paymentModule over CreditService.
                    this.providePaymentStatusProvider = () -> Preconditions.checkNotNull(paymentModule.providePaymentStatus(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCreditSourceProvider.get()), NOT_NULL);
                    this.getEnabledFeaturesUseCaseProvider = GetEnabledFeaturesUseCaseFactory.create(MembersInjectors.<GetEnabledFeaturesUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideAppSourceProvider, provideTraverseDistanceSourceProvider, provideHistoryStoreProvider);
                    this.getLoyaltyStatusUseCaseProvider = () -> new GetLoyaltyStatusUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideLoyaltySourceProvider.get());
                    // PayBackgroundTollUseCase is made by its factory over the driver source.
                    this.payBackgroundTollUseCaseProvider = PayBackgroundTollProviderFactory.create(MembersInjectors.<PayBackgroundTollUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideDriverSourceProvider);
                    // The home screen itself receives only the pre-ride presenter provider.
                    this.homeScreenMembersInjector = HomeScreenMembersInjector.create(preRidePresenterProvider);
                }

                @Override
                public void injectTo(HomeScreen target) {
                    homeScreenMembersInjector.injectMembers(target);
                }

                @Override
                public MessageParentComponent.Builder messageTabComponent() {
                    return new MessageParentComponentBuilder();
                }

                @Override
                public MainComponent.Builder homeComponent() {
                    return new MainComponentBuilder();
                }

                @Override
                public LoyaltyRegisterComponent.Builder loyaltyRegisterComponent() {
                    return () -> new LoyaltyRegisterComponentImpl();
                }

                @Override
                public ReferralComponent.Builder referralComponent() {
                    // A referral component gets a new ReferralModule on every build.
                    return () -> new ReferralComponentImpl(new ReferralModule());
                }

                @Override
                public MessagesComponent.Builder messagesComponent() {
                    return () -> new MessagesComponentImpl();
                }

                @Override
                public CreditComponent.Builder creditComponent() {
                    return () -> new CreditComponentImpl();
                }

                @Override
                public RevenueComponent.Builder revenueComponent() {
                    return () -> new RevenueComponentImpl();
                }

                @Override
                public NpsComponent.Builder npsComponent() {
                    return () -> new NpsComponentImpl(new NpsDataModule());
                }

                @Override
                public StatusToggleComponent.Builder statusToggleComponent() {
                    return () -> new StatusToggleComponentImpl();
                }

                private final class MessageParentComponentBuilder implements MessageParentComponent.Builder {
                    private MessageTabModule messageTabModule;

                    @Override
                    public MessageParentComponent.Builder module(MessageTabModule module) {
                        this.messageTabModule = Preconditions.checkNotNull(module);
                        return this;
                    }

                    @Override
                    public MessageParentComponent build() {
                        if (messageTabModule == null) {
                            this.messageTabModule = new MessageTabModule();
                        }
                        return new MessageParentComponentImpl();
                    }
                }

                private final class MessageParentComponentImpl implements MessageParentComponent {
                    private final MembersInjector<TabMessagesFragment> tabMessagesFragmentMembersInjector;

                    private MessageParentComponentImpl() {
                        // MessageCountPresenter is built with an AnalyticsAgent members injector,
                        // an ObserveMessageEventsUseCase provider and the home component's
                        // unread-count provider.
                        Provider<MessageCountPresenter> messageCountPresenterProvider = MessageCountPresenterFactory.create(AnalyticsAgentInjectorFactory.create(provideErrorReporterProvider), providePaymentInteractorProvider, getUnreadMessageCountProvider);
                        this.tabMessagesFragmentMembersInjector = PresenterInjector.create(messageCountPresenterProvider);
                    }

                    @Override
                    public void injectTo(TabMessagesFragment fragment) {
                        tabMessagesFragmentMembersInjector.injectMembers(fragment);
                    }

                    @Override
                    public MessageListComponent.Builder messageListComponent() {
                        return () -> new MessageListComponent() {
                            // The message list presenter gets a new GetMessageList per get and the
                            // ObserveMessageEventsUseCase provider; the fragment also gets the
                            // FlurryAnalyticsAgent.
                            private final MembersInjector<MessageListFragment> messageListFragmentMembersInjector = AnalyticsPresenterInjector.create(
                                    MessageListPresenterFactory.create(MembersInjectors.<MessageListPresenter>noOp(), () -> new GetMessageList(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideMessageSourceProvider.get()), providePaymentInteractorProvider),
                                    provideEventBusProvider);

                            @Override
                            public void injectTo(MessageListFragment fragment) {
                                messageListFragmentMembersInjector.injectMembers(fragment);
                            }
                        };
                    }
                }

                private final class MainComponentBuilder implements MainComponent.Builder {
                    private HomeModule homeModule;

                    @Override
                    public MainComponent.Builder module(HomeModule module) {
                        this.homeModule = Preconditions.checkNotNull(module);
                        return this;
                    }

                    @Override
                    public MainComponent build() {
                        if (homeModule == null) {
                            this.homeModule = new HomeModule();
                        }
                        return new MainComponentImpl(this);
                    }
                }

                private final class MainComponentImpl implements MainComponent {
                    private final HomeModule homeModule;
                    private Provider<HeatmapService> provideHeatmapServiceProvider;
                    private Provider<DashboardPresenter> dashboardPresenterProvider;
                    private MembersInjector<HomeController> homeControllerMembersInjector;

                    private MainComponentImpl(MainComponentBuilder builder) {
                        this.homeModule = builder.homeModule;
                        initialize();
                    }

                    private void initialize() {
                        // One HeatmapService per main component, over DriverApi; the live and the
                        // cached heatmap use cases below receive this same service.
                        this.provideHeatmapServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(homeModule.provideHeatmapService(provideDriverApiProvider.get()), NOT_NULL));
                        // The dashboard presenter takes twenty-nine providers after its members
                        // injector; the use cases written as lambdas here build anew on each get,
                        // while buses, stores and sources are the app-wide singletons.
                        // NotificationTimer::new gives a new timer per get, its times read through
                        // longPref delegates with fixed keys.
                        this.dashboardPresenterProvider = DashboardPresenterFactory.create(
                                MembersInjectors.<DashboardPresenter>noOp(),
                                () -> new GetHeatmap(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideHeatmapServiceProvider.get()),
                                () -> new GetCachedHeatmapUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideHeatmapServiceProvider.get()),
                                () -> new GetOfflineMessage(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideWalletStoreProvider.get()),
                                negativeCreditActionBusProvider,
                                userBlockBusProvider,
                                provideMainThreadSchedulerProvider,
                                CheckDriverBackgroundProviderFactory.create(MembersInjectors.<CheckDriverBackground>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideDriverSourceProvider),
                                payBackgroundTollUseCaseProvider,
                                providePaymentInteractorProvider,
                                provideDeveloperSettingsRepositoryProvider,
                                provideDriverDataSourceProvider,
                                errorMessageParserProvider,
                                NoticeBackgroundCheckInformedFactory.create(MembersInjectors.<NoticeBackgroundCheckInformed>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideRideCacheProvider),
                                FavoriteDestinationStatusFactory.create(paymentModule, provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideDriverSourceProvider),
                                provideDriverSourceProvider,
                                IsBackgroundCheckInformedProviderFactory.create(MembersInjectors.<IsBackgroundCheckInformedUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideRideCacheProvider),
                                getLoyaltyStatusUseCaseProvider,
                                provideFaqStateStoreProvider,
                                getEnabledFeaturesUseCaseProvider,
                                OpenDriveUseCaseFactory.create(MembersInjectors.<UpdateDeviceInfoUseCase>noOp(), provideAppSourceProvider, provideTrackingSourceProvider),
                                MembersInjectorFactory.create(MembersInjectors.<UpdateOnlineStatus>noOp(), provideDriverSourceProvider, provideDriverRepositoryProvider),
                                provideDriverRepositoryProvider,
                                providePendingIntentLauncherProvider,
                                provideSupportSourceProvider,
                                NotificationTimer::new,
                                provideDriverStoreProvider,
                                provideGsonProvider,
                                provideDriverCacheProvider,
                                provideApplicationContextProvider);
                        // The home controller gets the AnalyticsAgent, FlurryAnalyticsAgent,
                        // driver status store, app repository and dashboard presenter providers.
                        this.homeControllerMembersInjector = HomeControllerMembersInjector.create(provideErrorReporterProvider, provideEventBusProvider, provideDriverRepositoryProvider, provideAppSourceProvider, dashboardPresenterProvider);
                    }

                    @Override
                    public void injectTo(HomeController homeController) {
                        homeControllerMembersInjector.injectMembers(homeController);
                    }

                    @Override
                    public FavoriteLocationsComponent.Builder favoriteLocationsComponent() {
                        return new FavoriteLocationsComponentBuilder();
                    }

                    @Override
                    public InboxComponent.Builder inboxComponent() {
                        return () -> new InboxComponent() {
                            // The inbox presenter takes the NewMessageReceiveBus, an inbox info
                            // use case and the InboxInfoStore itself, so the use case and the
                            // presenter read one store.
                            private final MembersInjector<InboxController> inboxControllerMembersInjector = InboxMembersInjector.create(InboxUnreadPresenterFactory.create(
                                    MembersInjectors.<InboxUnreadPresenter>noOp(),
                                    provideFaqStoreProvider,
                                    () -> new GetInboxInfoUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCacheStoreProvider.get()),
                                    provideCacheStoreProvider,
                                    provideMainThreadSchedulerProvider));

                            @Override
                            public void injectTo(InboxController inboxController) {
                                inboxControllerMembersInjector.injectMembers(inboxController);
                            }
                        };
                    }

                    @Override
                    public BackgroundDetailsComponent.Builder backgroundDetailsComponent() {
                        return () -> new BackgroundDetailsComponent() {
                            // Background details reuses the home component's background toll
                            // payment provider.
                            private final MembersInjector<BackgroundDetailsController> backgroundDetailsControllerMembersInjector = BackgroundDetailsInjector.create(BackgroundTollPresenterFactory.create(MembersInjectors.<BackgroundTollPresenter>noOp(), payBackgroundTollUseCaseProvider, errorMessageParserProvider));

                            @Override
                            public void injectTo(BackgroundDetailsController target) {
                                backgroundDetailsControllerMembersInjector.injectMembers(target);
                            }
                        };
                    }

                    private final class FavoriteLocationsComponentBuilder implements FavoriteLocationsComponent.Builder {
                        private FavoriteLocationsModule favoriteLocationsModule;

                        @Override
                        public FavoriteLocationsComponent.Builder module(FavoriteLocationsModule module) {
                            this.favoriteLocationsModule = Preconditions.checkNotNull(module);
                            return this;
                        }

                        @Override
                        public FavoriteLocationsComponent build() {
                            if (favoriteLocationsModule == null) {
                                this.favoriteLocationsModule = new FavoriteLocationsModule();
                            }
                            return new FavoriteLocationsComponentImpl(this);
                        }
                    }

                    private final class FavoriteLocationsComponentImpl implements FavoriteLocationsComponent {
                        private final FavoriteLocationsModule favoriteLocationsModule;
                        private Provider<FavoriteDestinationsPresenter> favoriteDestinationsPresenterProvider;

                        private FavoriteLocationsComponentImpl(FavoriteLocationsComponentBuilder builder) {
                            this.favoriteLocationsModule = builder.favoriteLocationsModule;
                            initialize();
                        }

                        /**
                         * The destination mapper comes from a factory over the builder's
                         * FavoriteLocationsModule.
                         */
                        private void initialize() {
                            Provider<FavoriteDestinationMapper> favoriteDestinationMapperProvider = FavoriteDestinationDataMapperFactory.create(favoriteLocationsModule);
                            // Each get builds a new presenter with new get and remove use cases,
                            // plus an error parser and a mapper from their providers; the driver
                            // source and schedulers behind them are app-wide singletons.
                            this.favoriteDestinationsPresenterProvider = () -> new FavoriteDestinationsPresenter(
                                    new GetFavoriteDestinations(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()),
                                    new RemoveFavoriteDestination(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()),
                                    errorMessageParserProvider.get(),
                                    favoriteDestinationMapperProvider.get(),
                                    provideDriverSourceProvider.get(),
                                    provideMainThreadSchedulerProvider.get());
                        }

                        @Override
                        public void injectTo(FavoriteDestinationsController controller) {
                            // Instead of a members injector, the controller's presenterProvider
                            // field is set directly; it holds the provider, so the controller
                            // decides when presenters are built.
                            Preconditions.checkNotNull(controller, "Cannot inject members into a null reference");
                            controller.presenterProvider = favoriteDestinationsPresenterProvider;
                        }

                        @Override
                        public ActiveFavoriteDestinationComponent.Builder activeFavoriteDestinationDialogComponent() {
                            return () -> new ActiveFavoriteDestinationComponent() {
                                // The activate dialog's presenter gets an unscoped activation use
                                // case over the driver source.
                                private final MembersInjector<ActiveFavoriteDestinationDialogController> activeFavoriteDestinationDialogControllerMembersInjector = ActiveFavoriteDestinationInjector.create(FavoriteDestinationPresenterFactory.create(
                                        MembersInjectors.<FavoriteDestinationPresenter>noOp(),
                                        () -> new ActivateFavoriteDestinationUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()),
                                        errorMessageParserProvider));

                                @Override
                                public void injectTo(ActiveFavoriteDestinationDialogController controller) {
                                    activeFavoriteDestinationDialogControllerMembersInjector.injectMembers(controller);
                                }
                            };
                        }

                        @Override
                        public AddFavoriteDestinationDetailsComponent.Builder addFavoriteDestinationDetailsComponent() {
                            return () -> new AddFavoriteDestinationDetailsComponent() {
                                private final Provider<AddFavoriteDestinationPresenter> addFavoriteDestinationPresenterProvider = AddFavoriteDestinationPresenterFactory.create(
                                        MembersInjectors.<AddFavoriteDestinationPresenter>noOp(),
                                        () -> new AddFavoriteDestinationUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()),
                                        errorMessageParserProvider);

                                @Override
                                public void injectTo(AddFavoriteDestinationsDetailsController controller) {
                                    Preconditions.checkNotNull(controller, "Cannot inject members into a null reference");
                                    // Like the favorite destinations controller, this one gets the
                                    // presenter provider in its field rather than an instance.
                                    controller.presenterProvider = addFavoriteDestinationPresenterProvider;
                                }
                            };
                        }

                        @Override
                        public AddFavoriteDestinationMapComponent.Builder addFavoriteDestinationMapComponent() {
                            return () -> new AddFavoriteDestinationMapComponent() {
                                @Override
                                public void injectTo(AddFavoriteDestinationsMapController controller) {
                                    // The map controller receives no members.
                                    MembersInjectors.<AddFavoriteDestinationsMapController>noOp().injectMembers(controller);
                                }
                            };
                        }

                        @Override
                        public CancelFavoriteDestinationDialogComponent.Builder cancelFavoriteDestinationDialogComponent() {
                            return () -> new CancelFavoriteDestinationDialogComponent() {
                                // The cancel dialog's presenter gets a cancellation use case from
                                // its factory over the driver source.
                                private final MembersInjector<CancelFavoriteDestinationDialogController> cancelFavoriteDestinationDialogControllerMembersInjector = CancelFavoriteDestinationMembersInjector.create(CancelFavoriteDestinationPresenterFactory.create(
                                        MembersInjectors.<CancelFavoriteDestinationPresenter>noOp(),
                                        CancelFavoriteDestinationProviderFactory.create(MembersInjectors.<CancelFavoriteDestinationUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideDriverSourceProvider),
                                        errorMessageParserProvider));

                                @Override
                                public void injectTo(CancelFavoriteDestinationDialogController controller) {
                                    cancelFavoriteDestinationDialogControllerMembersInjector.injectMembers(controller);
                                }
                            };
                        }
                    }
                }

                private final class LoyaltyRegisterComponentImpl implements LoyaltyRegisterComponent {
                    private final MembersInjector<LoyaltyRegisterController> loyaltyRegisterControllerMembersInjector;

                    private LoyaltyRegisterComponentImpl() {
                        Provider<JoinLoyaltyClubUseCase> joinLoyaltyClubUseCaseProvider = () -> new JoinLoyaltyClubUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideLoyaltySourceProvider.get());
                        // JoinLoyaltyClubPresenter, made by RideStatusPresenterFactory, gets the
                        // join use case, the error parser and the RegistrationState relay that the
                        // profile and dashboard presenters share.
                        this.loyaltyRegisterControllerMembersInjector = LoyaltyRegisterControllerMembersInjector.create(RideStatusPresenterFactory.create(MembersInjectors.<JoinLoyaltyClubPresenter>noOp(), joinLoyaltyClubUseCaseProvider, errorMessageParserProvider, provideFaqStateStoreProvider));
                    }

                    @Override
                    public void injectTo(LoyaltyRegisterController controller) {
                        loyaltyRegisterControllerMembersInjector.injectMembers(controller);
                    }
                }

                private final class ReferralComponentImpl implements ReferralComponent {
                    private final MembersInjector<ReferralScreen> referralScreenMembersInjector;

                    private ReferralComponentImpl(ReferralModule referralModule) {
                        // One ReferralDialogResultBus per referral component; the referral
                        // presenters built from it share it.
                        Provider<ReferralDialogResultBus> provideReferralDialogResultBusProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(referralModule.provideReferralDialogResultBus(), NOT_NULL));
                        // The three referral use cases come from ReferralModule over the driver
                        // source and are unscoped.
                        Provider<ReferralPresenter> referralPresenterProvider = ReferralPresenterFactory.create(
                                MembersInjectors.<ReferralPresenter>noOp(),
                                () -> Preconditions.checkNotNull(referralModule.provideReferralReward(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()), NOT_NULL),
                                () -> Preconditions.checkNotNull(referralModule.provideReferredUsers(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()), NOT_NULL),
                                () -> Preconditions.checkNotNull(referralModule.provideReferDriver(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()), NOT_NULL),
                                errorMessageParserProvider,
                                provideReferralDialogResultBusProvider);
                        this.referralScreenMembersInjector = ReferralScreenInjector.create(provideErrorReporterProvider, provideEventBusProvider, referralPresenterProvider);
                    }

                    @Override
                    public void injectTo(ReferralScreen screen) {
                        referralScreenMembersInjector.injectMembers(screen);
                    }
                }

                private final class MessagesComponentImpl implements MessagesComponent {
                    private final MembersInjector<MessagesController> messagesControllerMembersInjector;

                    private MessagesComponentImpl() {
                        // The messages presenter gets a driver messages use case over the driver
                        // source and the NewMessageReceiveBus the inbox presenter also holds.
                        this.messagesControllerMembersInjector = MessagesInjector.create(DriverMessagesPresenterFactory.create(
                                MembersInjectors.<DriverMessagesPresenter>noOp(),
                                () -> new GetDriverMessagesUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()),
                                provideFaqStoreProvider));
                    }

                    @Override
                    public void injectTo(MessagesController target) {
                        messagesControllerMembersInjector.injectMembers(target);
                    }

                    @Override
                    public DetailedMessageComponent.Builder detailedMessageComponent() {
                        return () -> new DetailedMessageComponent() {
                            @Override
                            public void injectTo(DetailedMessageController detailedMessageController) {
                                MembersInjectors.<DetailedMessageController>noOp().injectMembers(detailedMessageController);
                            }
                        };
                    }
                }

                private final class CreditComponentImpl implements CreditComponent {
                    private final MembersInjector<CreditScreen> creditScreenMembersInjector;

                    private CreditComponentImpl() {
                        Provider<PaymentTransactionUseCase> paymentTransactionUseCaseProvider = () -> new PaymentTransactionUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), providePaymentSourceProvider.get());
                        // The credit presenter combines the home component's payment status
                        // provider with a payment transaction use case over PaymentService; the
                        // screen also gets the FlurryAnalyticsAgent.
                        this.creditScreenMembersInjector = CreditScreenInjector.create(CreditPresenterFactory.create(MembersInjectors.<CreditPresenter>noOp(), providePaymentStatusProvider, paymentTransactionUseCaseProvider, errorMessageParserProvider), provideEventBusProvider);
                    }

                    @Override
                    public void injectTo(CreditScreen target) {
                        creditScreenMembersInjector.injectMembers(target);
                    }
                }

                private final class RevenueComponentImpl implements RevenueComponent {
                    private final Provider<RevenueUseCase> revenueUseCaseProvider;
                    private final MembersInjector<RevenueScreen> revenueScreenMembersInjector;

                    private RevenueComponentImpl() {
                        // Kept in a field; the edit-IBAN child below reuses it. It reads
                        // CreditService and the settlement service.
                        this.revenueUseCaseProvider = RevenueUseCaseFactory.create(MembersInjectors.<RevenueUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, provideCreditSourceProvider, settlementServiceProvider);
                        // The withdraw use case reads the settlement service and CreditService.
                        Provider<WithdrawUseCase> withdrawUseCaseProvider = WithdrawUseCaseFactory.create(MembersInjectors.<WithdrawUseCase>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, settlementServiceProvider, provideCreditSourceProvider);
                        // SettlementPresenter2 is built by AppUpdateFactory with an AnalyticsAgent
                        // members injector, the schedulers, both use cases, the settlement
                        // service, the error parser, and the home component's enabled-features and
                        // payment status providers.
                        Provider<SettlementPresenter2> settlementPresenter2Provider = AppUpdateFactory.create(AnalyticsAgentInjector.create(provideErrorReporterProvider), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, revenueUseCaseProvider, settlementServiceProvider, withdrawUseCaseProvider, errorMessageParserProvider, getEnabledFeaturesUseCaseProvider, providePaymentStatusProvider);
                        // The revenue screen also gets the Navigator.
                        this.revenueScreenMembersInjector = RevenueScreenMembersInjector.create(settlementPresenter2Provider, provideNavigatorProvider);
                    }

                    @Override
                    public void injectTo(RevenueScreen screen) {
                        revenueScreenMembersInjector.injectMembers(screen);
                    }

                    @Override
                    public RevenueParentComponent.Builder revenueDetailsComponent() {
                        return new RevenueParentComponentBuilder();
                    }

                    @Override
                    public SettlementConfigComponent.Builder settlementConfigComponent() {
                        return () -> new SettlementConfigComponentImpl();
                    }

                    private final class RevenueParentComponentBuilder implements RevenueParentComponent.Builder {
                        private RevenueDetailsModule revenueDetailsModule;

                        @Override
                        public RevenueParentComponent.Builder revenueDetailsModule(RevenueDetailsModule module) {
                            this.revenueDetailsModule = Preconditions.checkNotNull(module);
                            return this;
                        }

                        @Override
                        public RevenueParentComponent build() {
                            if (revenueDetailsModule == null) {
                                this.revenueDetailsModule = new RevenueDetailsModule();
                            }
                            return new RevenueParentComponentImpl();
                        }
                    }

                    private final class RevenueParentComponentImpl implements RevenueParentComponent {
                        private final Provider<GetEarning> getEarningProvider;
                        private final MembersInjector<RevenueDetailsScreen> revenueDetailsScreenMembersInjector;

                        private RevenueParentComponentImpl() {
                            // One GetEarning provider for the daily, weekly and monthly screens;
                            // it is unscoped, so each presenter gets its own use case, all reading
                            // the single EarningStore.
                            this.getEarningProvider = () -> new GetEarning(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideRideRequestStoreProvider.get());
                            // The revenue details presenter reads the driver source and the same
                            // EarningStore.
                            Provider<GetRevenueUseCase> getRevenueUseCaseProvider = () -> new GetRevenueUseCase(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get(), provideRideRequestStoreProvider.get());
                            this.revenueDetailsScreenMembersInjector = RevenueDetailsInjector.create(RevenueUpdatePresenterFactory.create(MembersInjectors.<RevenueUpdatePresenter>noOp(), getRevenueUseCaseProvider, errorMessageParserProvider));
                        }

                        @Override
                        public void injectTo(RevenueDetailsScreen screen) {
                            revenueDetailsScreenMembersInjector.injectMembers(screen);
                        }

                        @Override
                        public DailyRevenueComponent.Builder dailyRevenueComponent() {
                            return () -> new DailyRevenueComponent() {
                                // The daily screen's EarningPresenter3 is built through
                                // DriveHistoryDetailPresenter_Factory with the shared GetEarning
                                // provider.
                                private final MembersInjector<DailyRevenueScreen> dailyRevenueScreenMembersInjector = DailyRevenueScreenMembersInjector.create(DriveHistoryDetailPresenter_Factory.create(MembersInjectors.<EarningPresenter3>noOp(), getEarningProvider));

                                @Override
                                public void injectTo(DailyRevenueScreen screen) {
                                    dailyRevenueScreenMembersInjector.injectMembers(screen);
                                }
                            };
                        }

                        @Override
                        public WeeklyRevenueComponent.Builder weeklyRevenueComponent() {
                            return () -> new WeeklyRevenueComponent() {
                                // The weekly screen uses EarningPresenter and the monthly one
                                // EarningPresenter2, each over the same GetEarning provider.
                                private final MembersInjector<WeeklyRevenueScreen> weeklyRevenueScreenMembersInjector = WeeklyRevenueInjector.create(EarningPresenterFactory.create(MembersInjectors.<EarningPresenter>noOp(), getEarningProvider));

                                @Override
                                public void injectTo(WeeklyRevenueScreen screen) {
                                    weeklyRevenueScreenMembersInjector.injectMembers(screen);
                                }
                            };
                        }

                        @Override
                        public MonthlyRevenueComponent.Builder monthlyRevenueComponent() {
                            return () -> new MonthlyRevenueComponent() {
                                private final MembersInjector<MonthlyRevenueScreen> monthlyRevenueScreenMembersInjector = MonthlyRevenueMembersInjector.create(EarningPresenter2Factory.create(MembersInjectors.<EarningPresenter2>noOp(), getEarningProvider));

                                @Override
                                public void injectTo(MonthlyRevenueScreen screen) {
                                    monthlyRevenueScreenMembersInjector.injectMembers(screen);
                                }
                            };
                        }
                    }

                    private final class SettlementConfigComponentImpl implements SettlementConfigComponent {
                        private final MembersInjector<SettlementConfigScreen> settlementConfigScreenMembersInjector;

                        private SettlementConfigComponentImpl() {
                            // The settlement config presenter reads the settlement service with
                            // the schedulers and the error parser.
                            this.settlementConfigScreenMembersInjector = SettlementConfigInjector.create(SettlementPresenterFactory.create(MembersInjectors.<SettlementPresenter>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, settlementServiceProvider, errorMessageParserProvider));
                        }

                        @Override
                        public EditIbanComponent.Builder editIbanComponent() {
                            return () -> new EditIbanComponent() {
                                // Edit IBAN's SettlementPresenter3 adds the revenue component's
                                // revenueUseCaseProvider to the settlement service.
                                private final MembersInjector<EditIbanScreen> editIbanScreenMembersInjector = EditIbanInjector.create(SettlementPresenter3Factory.create(MembersInjectors.<SettlementPresenter3>noOp(), provideIoSchedulerProvider, provideMainThreadSchedulerProvider, settlementServiceProvider, errorMessageParserProvider, revenueUseCaseProvider));

                                @Override
                                public void injectTo(EditIbanScreen screen) {
                                    editIbanScreenMembersInjector.injectMembers(screen);
                                }
                            };
                        }

                        @Override
                        public void injectInto(SettlementConfigScreen target) {
                            settlementConfigScreenMembersInjector.injectMembers(target);
                        }
                    }
                }

                private final class NpsComponentImpl implements NpsComponent {
                    private final MembersInjector<NpsController> npsControllerMembersInjector;

                    private NpsComponentImpl(NpsDataModule npsDataModule) {
                        // The rating use case comes from NpsDataModule, a new one per NPS
                        // component, over the driver source.
                        Provider<GetDriverRatingUseCase> provideNpsDataProvider = () -> Preconditions.checkNotNull(npsDataModule.provideNpsData$tap30_driver_2_19_1_102019001_productionFinalRelease(provideIoSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideDriverSourceProvider.get()), NOT_NULL);
                        // Each get makes a new DriverNpsPresenter with a new rating use case.
                        this.npsControllerMembersInjector = NpsInjector.create(() -> new DriverNpsPresenter(provideNpsDataProvider.get()));
                    }

                    @Override
                    public void injectTo(NpsController target) {
                        npsControllerMembersInjector.injectMembers(target);
                    }
                }

                private final class StatusToggleComponentImpl implements StatusToggleComponent {
                    private final MembersInjector<StatusToggleController> statusToggleControllerMembersInjector;

                    private StatusToggleComponentImpl() {
                        // The status toggle presenter reads the driver source and the driver
                        // status store.
                        this.statusToggleControllerMembersInjector = StatusToggleInjector.create(StatusTogglePresenterFactory.create(MembersInjectors.<StatusTogglePresenter>noOp(), provideDriverSourceProvider, provideDriverRepositoryProvider));
                    }

                    @Override
                    public void injectTo(StatusToggleController controller) {
                        statusToggleControllerMembersInjector.injectMembers(controller);
                    }
                }
            }
        }
    }
}
