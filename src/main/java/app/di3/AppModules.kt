/*
 * Builds the Koin module list from objects Dagger injects through the constructor. The shared
 * module wraps each injected object as a Koin single, and the app module adds local definitions
 * whose get() calls resolve against those singles and against the other modules in the list. Most
 * app definitions pass the resolving Scope (this) and the caller's DefinitionParameters (it) to a
 * helper. The modules property reads constructor fields, so it is only valid once injection is
 * done.
 */
package app.di3

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import app.account.AccountManager2
import app.bus.CacheStore
import app.bus.EventRelay
import app.bus.UserBlockBus
import app.adjust.AdjustAgent
import app.base.TicketDataSource
import app.course.EnabledFeaturesStore
import app.drawer.DeveloperSettingsViewModel
import app.drawer.DrawerLayoutConfigurer
import dispatchers.DispatcherRegistry
import app.drive.CurrentDriveStateUseCase
import app.drive.DaltaTiaNotifier
import app.drive.DriveProposalFinisher
import app.drive.ProposalShownTracker
import app.drive.SendDaltaTiaAccept
import app.drive.data.AdventureService
import app.drive.data.AppStateRepository
import app.drive.data.DaltaTiaManager
import app.drive.data.DeveloperSettingsStore
import app.drive.data.DeviceInfoStore
import app.drive.data.DriveDataSource
import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import app.drive.data.LocationSender
import app.drive.data.MessageRepository
import app.drive.data.RideDataSource
import app.drive.data.ServerTimeStore
import app.drive.data.TipSummaryService
import app.drive.data.TraversedDistanceService
import app.drive.data.TutorialHintService
import app.drive.data.UserSessionStore
import app.drive.data.UserSettingsStore
import app.drive.data.UserStore
import app.drive2.DriveRideService
import app.driver.diagnostics.AnalyticsAgent
import app.driver2.createNpsModule
import app.di.drive.driveModule
import app.event.EssentialWorkingModuleEvent
import app.faq.SupportApi2
import app.faq.faqModule
import app.module.NoOpDrawerLayoutConfigurer
import app.navigation2.DeepLinkResolver
import app.proposal.state.DaltaTiaViewModel
import app.restart.AppRestarter
import app.ride.navactions.FaqNavigator
import app.ride.navactions.TipNavigator
import app.survey.choice.SurveyViewModel
import app.upload.fileUploadModule
import app.usecase2.PhoneWaker
import app.usecase2.UserCallStatusChecker
import androidx.work.WorkerFactory
import com.google.gson.Gson
import core.errors.ThrowableParser
import drive.rating.rateDriveModule
import executor.PostExecutionThread
import executor.UseCaseExecutor
import feature.plugin.NotificationFeature
import javax.inject.Inject
import navigation.NavigationDirectionProvider
import navigation.Navigator
import navigation.TripNavigationDirection
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import proposal.RideProposalDataStore
import proposal.RideProposalRepository
import retrofit2.Retrofit
import reward.RewardModule
import survey.api.SurveyApi
import survey.api.SurveyRepository
import survey.api.SurveyRepositoryImpl
import taxi.tap30.api.TipApi
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.navigation.SurveyData
import app.driver.crash.CrashHandler
import app.drive.DaltaTiaRepositoryImpl

/**
 * Every Koin module of the app. The objects the Dagger graph makes are handed to Koin as they are,
 * so both containers share one instance of each store, relay and repository.
 */
class AppModules @Inject constructor(
    private val retrofit: Retrofit,
    private val gson: Gson,
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val appStateRepository: AppStateRepository,
    private val developerSettingsStore: DeveloperSettingsStore,
    private val notificationFeature: NotificationFeature,
    private val appRestarter: AppRestarter,
    private val navigator: Navigator,
    private val faqNavigator: FaqNavigator,
    private val analyticsAgent: AnalyticsAgent,
    private val adjustAgent: AdjustAgent,
    private val accountManager: AccountManager2,
    private val userBlockBus: UserBlockBus,
    private val userErrorBus: CacheStore,
    private val essentialWorkingModuleEvents: EventRelay<EssentialWorkingModuleEvent>,
    private val driverStatusStore: DriverStatusStore,
    private val userStore: UserStore,
    private val userSessionStore: UserSessionStore,
    private val userSettingsStore: UserSettingsStore,
    private val deviceInfoStore: DeviceInfoStore,
    private val enabledFeaturesStore: EnabledFeaturesStore,
    private val serverTimeStore: ServerTimeStore,
    private val ticketDataSource: TicketDataSource,
    private val rideProposalDataStore: RideProposalDataStore,
    private val daltaTiaManager: DaltaTiaManager,
    private val driveProposalFinisher: DriveProposalFinisher,
    private val driverRepository: DriverRepository,
    private val driveDataSource: DriveDataSource,
    private val rideDataSource: RideDataSource,
    private val driveRideService: DriveRideService,
    private val locationSender: LocationSender,
    private val tutorialHintService: TutorialHintService,
    private val adventureService: AdventureService,
    private val messageRepository: MessageRepository,
    private val traversedDistanceService: TraversedDistanceService,
    private val supportApi: SupportApi2,
    private val rewardModule: RewardModule
) {

    // The lazy delegate builds the list and runs every module function once, on first read, after
    // all constructor properties are set; later reads return the same Module objects.
    val modules: List<Module> by lazy {
        // driveModule and rateDriveModule are used as ready values, the others are built by calls,
        // and the reward module comes from the injected RewardModule.
        listOf(
            sharedModule(),
            appModule(),
            driveModule,
            rateDriveModule,
            faqModule(),
            createNpsModule(),
            fileUploadModule(),
            rewardModule.getModule()
        )
    }

    /** The instances that come from the Dagger graph. */
    private fun sharedModule() = module {
        // Each lambda returns a captured constructor value, so Koin never builds anything here,
        // and every lookup of that type returns the very object Dagger supplied.
        single { retrofit }
        single { gson }
        single { useCaseExecutor }
        single { postExecutionThread }
        single { appStateRepository }
        single { developerSettingsStore }
        single { notificationFeature }
        single { appRestarter }
        single { navigator }
        single { faqNavigator }
        single { analyticsAgent }
        single { adjustAgent }
        single { accountManager }
        single { userBlockBus }
        // The binding key is the declared parameter type, not the property name, so this object is
        // found only by asking for CacheStore.
        single { userErrorBus }
        // Koin keys definitions by raw class, so this answers a lookup of EventRelay whatever type
        // argument the caller writes.
        single { essentialWorkingModuleEvents }
        single { driverStatusStore }
        single { userStore }
        single { userSessionStore }
        single { userSettingsStore }
        single { deviceInfoStore }
        single { enabledFeaturesStore }
        single { serverTimeStore }
        single { ticketDataSource }
        single { rideProposalDataStore }
        single { daltaTiaManager }
        single { driveProposalFinisher }
        single { driverRepository }
        single { driveDataSource }
        single { rideDataSource }
        single { driveRideService }
        single { locationSender }
        single { tutorialHintService }
        single { adventureService }
        single { messageRepository }
        single { traversedDistanceService }
        single { supportApi }
    }

    /** The app's own definitions. */
    private fun appModule() = module {
        // ServicesModule and SingleDefinitionModule receive this Module while it is being built,
        // so they can add definitions to it; the four calls after them get no reference to it.
        ServicesModule(this)
        SingleDefinitionModule(this)
        AdventureListModule()
        FullPageModule()
        OptOutReasonsModule()
        ContextServiceModule()

        // A factory builds a new instance on every lookup, and parameters given at get or inject
        // time arrive here as it.
        factory { CoroutineDispatcherDefinition(this, it) }
        // Bound only under the interface type, so callers must ask for WorkerFactory; it is built
        // on first request and then reused.
        single<WorkerFactory> { AppWorkerFactoryDefinition(this, it) }
        single<CrashHandler> { ComboServiceFactory(this, it) }
        single<ThrowableParser> { ContextAwareServiceFactory(this, it) }
        factory { ContextServiceFactory(this, it) }
        // androidContext() works only if Koin was started with an Android context; otherwise this
        // lookup fails when it runs.
        factory { PhoneWaker(androidContext()) }
        factory { androidContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
        // Each requester gets its own MediaPlayer, so two consumers never share one player's
        // state.
        factory { MediaPlayer() }
        factory { EmptyModelFactory(this, it) }
        factory<TipNavigator> { EmptyStateFactory(this, it) }
        // The fully qualified name makes this a different key from navigation.Navigator, which the
        // shared module binds to the injected navigator.
        factory<app.ride.navactions.Navigator> { WrappedServiceFactory(this, it) }
        // Each lookup returns a new NoOpDrawerLayoutConfigurer under the DrawerLayoutConfigurer
        // type.
        factory<DrawerLayoutConfigurer> { NoOpDrawerLayoutConfigurer() }
        viewModel {
            // The stores come straight from constructor fields instead of get(), so this view
            // model always gets the Dagger instances; the dispatcher provider comes from
            // DispatcherRegistry, not from Koin.
            DeveloperSettingsViewModel(userSessionStore, driverStatusStore, developerSettingsStore, DispatcherRegistry.coroutineDispatcherProvider())
        }
        single { PushNotificationApiFactory(this, it) }

        // The TipApi proxy is created once from the Retrofit single bound in the shared module.
        single { get<Retrofit>().create(TipApi::class.java) }
        single<TipSummaryService> { TipApiWrapperFactory(this, it) }
        factory { RepositoryWrapperFactory(this, it) }
        factory { TodayTipIncomeFactory(this, it) }
        // viewModel definitions are resolved through the owner's ViewModelStore, so one owner
        // keeps the same instance across configuration changes.
        viewModel { CompositeServiceFactory(this, it) }
        viewModel { ModelWrapperFactory(this, it) }
        viewModel { BlankModelFactory(this, it) }

        factory { GetMessageDetailsDefinition(this, it) }
        factory { DeleteMessageUseCaseDefinition(this, it) }
        viewModel { MessageDetailPresenterDefinition(this, it) }

        // Bound only as RideProposalRepository; a lookup of DaltaTiaRepositoryImpl by its own
        // class finds nothing.
        single<RideProposalRepository> { DaltaTiaRepositoryImpl(get()) }
        factory { DaltaTiaNotifier(androidContext()) }
        factory { ProposalShownTracker(get()) }
        factory { CurrentDriveStateUseCase(get()) }
        // Each get() is resolved by its constructor parameter type when this factory runs, so a
        // missing binding fails on first lookup, not when the modules load.
        factory { SendDaltaTiaAccept(get(), get(), get(), get()) }
        // The DaltaTia must be passed as the first definition parameter, for example with
        // parametersOf(proposal); the other ten arguments come from the graph.
        viewModel { (daltaTia: DaltaTia) ->
            DaltaTiaViewModel(daltaTia, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }

        factory<NavigationDirectionProvider> { TripNavigationDirection() }
        // The SurveyApi proxy is created inside the single, so one proxy serves every survey
        // request.
        single<SurveyRepository> { SurveyRepositoryImpl(get<Retrofit>().create(SurveyApi::class.java)) }
        // As with the ride proposal view model, SurveyData must be supplied through parametersOf
        // when the view model is requested.
        viewModel { (surveyData: SurveyData) -> SurveyViewModel(surveyData, get(), get(), get()) }
    }
}
