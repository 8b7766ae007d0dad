/*
 * Drives the splash screen: it fetches the user, then initial data plus enabled features, and
 * turns the outcome into a SplashState, which is pushed to the view on each assignment, or into a
 * navigation call. For a registered user with no in-progress drive, loading can stop at an
 * optional update prompt; a forced update or terms approval arrives as a typed error. Otherwise
 * onInitDataLoaded checks blocked apps and routes by drive status. loadedInitData and
 * appUpdateInfo are filled during loading and read later by onOptionalUpdateSkipped, and
 * onRetryClicked replays whichever step the current state maps to.
 */
package app.presenter

import app.account.AccountManager2
import initial.BlockedAppsChecker
import app.driver.diagnostics.AnalyticsAgent
import app.drive.data.AuthService
import app.drive.data.TutorialHintService
import app.json.error
import com.orhanobut.logger.Logger
import app.mapper.BlockedAppsMapper
import app.chabok.ChabokAgent
import app.startup.InitialDataUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.IsUpdateSkippedUseCase
import app.usecase2.SkipOptionalUpdateUseCase
import app.usecase3.GetEnabledFeaturesUseCase
import app.usecase3.GetGmsVersionInfoUseCase
import core.errors.SplashStateException
import core.errors.ThrowableParser
import core.mvp.BasePresenter
import driver.ui.SplashView
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.AppUpdateInfo
import taxi.tap30.driver.core.entity.DriveStatus
import taxi.tap30.driver.core.entity.ForceUpdateNetworkErrorDto
import taxi.tap30.driver.core.entity.InitialData
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.SplashState
import taxi.tap30.driver.core.entity.TacApprovalIsNeededNetworkErrorDto

/**
 * Loads user and initial data on the splash screen, handles update and terms states
 * and routes the view to the next screen.
 */
class SplashPresenter2(
    val getInitialData: InitialDataUseCase,
    val necessaryUseCase: BlockedAppsChecker,
    val packageNameDataMapper: BlockedAppsMapper,
    val getGmsVersionInfo: GetGmsVersionInfoUseCase,
    val analyticsAgent: AnalyticsAgent,
    val getUserInfo: GetUserUseCase,
    val skipOptionalUpdate: SkipOptionalUpdateUseCase,
    val userOptionalUpdateIgnoredStatus: IsUpdateSkippedUseCase,
    val chabokAgent: ChabokAgent,
    val supportRepository: TutorialHintService,
    val accountManager: AccountManager2,
    val registerationRepository: AuthService,
    errorParser: ThrowableParser,
    val getEnabledFeatures: GetEnabledFeaturesUseCase
) : BasePresenter<SplashView>() {

    /**
     * Kept after a successful initial-data load so onOptionalUpdateSkipped can resume routing with
     * the same data instead of reloading.
     */
    internal var loadedInitData: InitialData? = null
    /**
     * Assigned only on the optional- and force-update paths; onOptionalUpdateSkipped reads it, so
     * that call must come after one of those paths has run.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo

    /**
     * Every assignment, including setting the same state again, is forwarded to the view through
     * defer, so changing the state needs no separate view call.
     */
    internal var loadingState: SplashState = SplashState.LOADING
        set(value) {
            field = value
            defer { it.updateState(value) }
        }

    /**
     * Hints are requested once, as soon as the presenter is built, before any view is attached.
     */
    init {
        loadTutorialHints()
    }

    fun loadTutorialHints() {
        launch {
            // runCatching discards any failure, so a hint fetch that fails never affects the
            // splash flow.
            runCatching {
                onBg {
                    supportRepository.fetchTutorialHints()
                }
            }
        }
    }

    fun fetchGoogleAdId() {
        // The ad id result is not used here; the call is only started in the background.
        launch { onBg { accountManager.getGoogleAdId() } }
    }

    /**
     * On success the download URL from the version info is opened; only a failure moves the state
     * to NEED_GMS_UPDATE, which onRetryClicked maps back to this method.
     */
    fun checkGmsVersion() {
        loadingState = SplashState.LOADING
        addSubscription(getGmsVersionInfo.execute(null).subscribe({ info ->
            defer { it.openUrlIntent(info.downloadUrl) }
        }, {
            loadingState = SplashState.NEED_GMS_UPDATE
        }))
    }

    /**
     * Two-stage load: the user request runs first, and the initial-data request runs only for a
     * registered user, each tracked with addSubscription.
     */
    fun loadAppData() {
        loadingState = SplashState.LOADING
        addSubscription(
            getUserInfo.execute(null).subscribe({ user ->
                if (user.registered!!) {
                    // Registers with Chabok only for a positive id not yet registered there, so id
                    // 0 or a repeat load skips the call.
                    if (user.id > 0 && !chabokAgent.isUserRegistered()) {
                        chabokAgent.registerUser(user.id)
                    }
                    // Enabled features are fetched after initial data but their value is dropped;
                    // the map passes initialData through unchanged, so a feature failure lands in
                    // the same error handler.
                    addSubscription(getInitialData.execute(null).flatMap { initialData ->
                        getEnabledFeatures.execute(null).map { initialData }
                    }.subscribe({ initialData ->
                        loadedInitData = initialData
                        initialData.currentDriveState.let {
                            // An in-progress drive bypasses the optional-update check so the
                            // driver goes straight back to the ride.
                            if (it?.drive != null && it.drive.status == DriveStatus.IN_PROGRESS) {
                                onInitDataLoaded(initialData)
                            } else {
                                // With no optional update, or with one whose version was skipped,
                                // routing continues directly to onInitDataLoaded.
                                initialData.optionalUpdate?.let {
                                    if (!userOptionalUpdateIgnoredStatus.execute(
                                            IsUpdateSkippedUseCase.IsUpdateSkippedParams(it.version)
                                        )
                                    ) {
                                        // Stored so a later skip can record which version was
                                        // skipped.
                                        appUpdateInfo =
                                                AppUpdateInfo(it.latestVersionUrl, it.version)
                                        loadingState = SplashState.HAS_OPTIONAL_UPDATE.apply {
                                            updateMessage = it.message
                                            faqUrl = it.faqUrl
                                            downloadUrl = it.latestVersionUrl
                                        }
                                        // Reported only when the prompt is actually shown, not
                                        // when the version was already skipped.
                                        analyticsAgent.reportOptionalUpdate(it.version)
                                    } else {
                                        onInitDataLoaded(initialData)
                                    }
                                } ?: onInitDataLoaded(initialData)
                            }
                        }
                    }, {
                        it.printStackTrace()

                        // Force update and terms approval arrive as error types from the
                        // initial-data chain, so they are matched before the generic error branch.
                        when (it) {
                            is ForceUpdateNetworkErrorDto -> {
                                appUpdateInfo =
                                        AppUpdateInfo(it.payload.latestVersionUrl, it.payload.version)
                                loadingState = SplashState.NEED_FORCE_UPDATE.apply {
                                    updateMessage = it.payload.message
                                    faqUrl = it.payload.faqUrl
                                    downloadUrl = it.payload.latestVersionUrl
                                }
                                analyticsAgent.reportForceUpdate(it.payload.version)
                            }
                            is TacApprovalIsNeededNetworkErrorDto -> {
                                // The terms payload travels on the state; tacApproved later
                                // restarts the whole load after approval.
                                loadingState = SplashState.TAC_APPROVAL_IS_NEEDED.apply {
                                    tac = it.payload
                                }
                            }
                            else -> {
                                // Any other failure shows the parsed error message and reports it
                                // under init_error; onRetryClicked maps ERROR back to loadAppData.
                                loadingState = SplashState.ERROR
                                defer { view -> view.updateErrorMessage(it.error()?.message) }
                                analyticsAgent.reportExceptionalErrorToFabric("init_error", it)
                            }
                        }
                    }))
                } else {
                    // A user whose registered flag is false is sent to logout instead of loading
                    // initial data.
                    defer { it.navigateToLogoutScreen() }
                }
            },
            {
                // A failure of the user request itself ends in ERROR, the same way an initial-data
                // failure does.
                loadingState = SplashState.ERROR
                defer { view -> view.updateErrorMessage(it.error()?.message) }
                Logger.e("Could not load app-data(in init step)... $it")
                analyticsAgent.reportExceptionalErrorToFabric("init_error", it)
            })
        )
    }

    /**
     * Sets LOADED before the blocked-apps check and routes only after the checker reports; a
     * failing check replaces LOADED with ERROR.
     */
    internal fun onInitDataLoaded(data: InitialData) {
        loadingState = SplashState.LOADED

        // Forbidden app groups from the initial data are converted into the form the checker
        // takes.
        val apps = packageNameDataMapper.apply(data.forbiddenAppGroups)

        addSubscription(
            necessaryUseCase.execute(apps).subscribe(
            {
                // The checker result is a pair: when first is true, second goes to the banned-app
                // message and no navigation happens.
                if (it.first) defer { it2 -> it2.showBannedAppMessage(it.second) }
                else {
                    data.currentDriveState?.let {
                        when (it.drive.status) {
                            DriveStatus.TODO,
                            DriveStatus.IN_PROGRESS -> {
                                defer { it2 -> it2.navigateToInRide(it.drive, it.upcomingDrive) }
                            }
                            DriveStatus.FINISHED -> {
                                // Navigate to EndOfTrip just if we have non-rated ride
                                var hasNonRatedRide: Int
                                // indexOfFirst gives -1 when no ride is both finished and unrated;
                                // for example, rides [finished and rated, finished and unrated]
                                // give 1, which opens the end-of-trip page.
                                hasNonRatedRide = it.drive.rides.indexOfFirst { ride ->
                                    ride.status == RideStatus.FINISHED && !ride.isPassengerRated
                                }
                                if (hasNonRatedRide >= 0) {
                                    defer { it2 ->
                                        it2.navigateToEndOfTripPage(
                                            it.drive,
                                            it.upcomingDrive
                                        )
                                    }
                                } else {
                                    defer { it2 -> it2.navigateToPreRideScope() }
                                }
                            }
                            DriveStatus.CANCELED -> {
                                defer { it2 -> it2.navigateToPreRideScope() }
                            }
                            else -> {
                            }
                        }
                    } ?: defer { it2 -> it2.navigateToPreRideScope() }
                }
            },
            {
                // A checker failure is logged and shown but, unlike load errors, is not sent to
                // analytics.
                loadingState = SplashState.ERROR
                defer { it2 -> it2.updateErrorMessage(it.error()?.message) }
                Logger.e(it.message.toString())
            })
        )
    }

    /**
     * Records the skip for the stored version with a time offset from now, then continues routing
     * with the data kept from the last load.
     */
    fun onOptionalUpdateSkipped() {
        appUpdateInfo.let {
            skipOptionalUpdate.execute(
                SkipOptionalUpdateUseCase.SkipUpdateParams(
                    it.version,
                    currentTime() + 28800000 // 8 hours
                )
            )
        }

        onInitDataLoaded(loadedInitData!!)
    }

    /**
     * Retry acts only on ERROR and NEED_GMS_UPDATE; the update states are only reported to
     * analytics as unacceptable, and every other state does nothing.
     */
    fun onRetryClicked() {
        when (loadingState) {
            SplashState.ERROR -> loadAppData()
            SplashState.NEED_FORCE_UPDATE, SplashState.HAS_OPTIONAL_UPDATE -> {
                println("onRetryClicked: Exceptional state happened on retry-button's state... state: $loadingState")
                analyticsAgent.reportInitRetryButtonUnacceptableStateToFabric(SplashStateException(loadingState))
            }
            SplashState.NEED_GMS_UPDATE -> checkGmsVersion()
            else -> {
            }
        }
    }

    /**
     * Lets the view set NEED_GMS_UPDATE directly, for example after the check started in
     * onViewAttached.
     */
    fun googlePlayServicesUpdateRequired() {
        loadingState = SplashState.NEED_GMS_UPDATE
    }

    override fun onViewAttached(view: SplashView) {
        super.onViewAttached(view)
        // Each attach starts the Play services check and another ad id fetch.
        view.checkGooglePlayServicesState()
        fetchGoogleAdId()
    }

    /**
     * On success the terms dialog is dismissed and loading restarts from the user request; on
     * failure the dialog is also dismissed and the state becomes ERROR, so retry runs loadAppData.
     */
    fun tacApproved(key: Int) {
        launch {
            runCatching {
                onBg { registerationRepository.approveTac(key) }
            }.onSuccess {
                defer { it.dismissTac() }
                loadAppData()
            }.onFailure {
                it.printStackTrace()
                defer { it.dismissTac() }
                loadingState = SplashState.ERROR
            }
        }
    }

    /**
     * Wall-clock milliseconds, used as the base for the skip offset.
     */
    internal fun currentTime(): Long = System.currentTimeMillis()

    /**
     * Returns the same fixed value on every read.
     */
    internal val appVersion: Int
        get() = 102019001
}
