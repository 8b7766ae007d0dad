/*
 * Runs the driver home map screen by turning repository data, use-case results and event buses
 * into DriverHomeView calls. On view attach and on init it starts RxJava subscriptions and
 * coroutines for heatmaps, driver location, online status, favorite destinations, unread messages
 * and videos, loyalty, and background-check alerts. Most view updates are wrapped as
 * DriverHomeView actions and passed to defer, and Rx subscriptions are registered with
 * addSubscription. Several observe methods dispose their previous Disposable or cancel their
 * previous Job before restarting, so repeated attaches do not stack duplicate streams. Heatmap
 * requests are gated by 10 km distance checks, and online-status changes go through
 * updateDriverStatus, which lets only one request run at a time.
 */
package app.presenter

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import app.bus.EventRelay
import app.bus.NegativeCreditActionBus
import app.bus.UserBlockBus
import app.core.utils.NotificationTimer
import app.drive.data.DeveloperSettingsStore
import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import app.drive.data.LocationSender
import app.drive.data.ServerTimeStore
import app.drive.data.TutorialHintService
import app.drive.data.UserSettingsStore
import app.driver.usecase.CheckDriverBackground
import app.driver.usecase.GetCachedHeatmapUseCase
import app.driver.usecase.GetFavoriteDestinationStatusUseCase
import app.driver.usecase.GetHeatmap
import app.driver.usecase.GetOfflineMessage
import app.driver.usecase.IsBackgroundCheckInformedUseCase
import app.driver.usecase.NoticeBackgroundCheckInformed
import app.driver.usecase.PayBackgroundTollUseCase
import app.driver.usecase.UpdateOnlineStatus
import app.event.RegistrationState
import executor.PostExecutionThread
import app.favorite.FavoriteDestinationEvent
import app.json.error
import launcher.PendingIntentLauncher
import app.message.ObserveMessageEventsUseCase
import app.usecase3.GetEnabledFeaturesUseCase
import app.usecase3.UpdateDeviceInfoUseCase
import app.util.LocationConverters
import loyalty.GetLoyaltyStatusUseCase
import cartography.LatLng2
import com.google.gson.Gson
import core.errors.ThrowableParser
import com.orhanobut.logger.Logger
import core.mvp.BasePresenter
import core.prefs.GsonPreference
import driver.ui.DriverHomeView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import taxi.tap30.driver.BuildConfig
import taxi.tap30.driver.core.entity.BackgroundPaymentStatus
import taxi.tap30.driver.core.entity.BackgroundStateType
import taxi.tap30.driver.core.entity.BackgroundStatus
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus
import taxi.tap30.driver.core.entity.FavoriteDestinationStatusType
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.LoyaltyStatus
import taxi.tap30.driver.core.entity.MessageEvent
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import timber.log.Timber
import app.error.ErrorMessageParser
import kotlinx.coroutines.flow.collect
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.Error

/**
 * A view action is a function applied to DriverHomeView; showError and the runner fields below
 * produce this type and hand it to defer.
 */
typealias DriverHomeViewRunner = (DriverHomeView) -> Unit

/**
 * Presenter for dashboard (the page which has map and favorite destination selection)
 */
@UseExperimental(ExperimentalCoroutinesApi::class, ObsoleteCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class DashboardPresenter(
    private val getHeatmapData: GetHeatmap,
    private val getCachedHeatmapData: GetCachedHeatmapUseCase,
    private val getOfflineMessage: GetOfflineMessage,
    private val negativeCreditActionBus: NegativeCreditActionBus,
    private val userBlockBus: UserBlockBus,
    private val postExecutionThread: PostExecutionThread,
    private val getBackgroundCheckAlert: CheckDriverBackground,
    private val payBackgroundToll: PayBackgroundTollUseCase,
    private val getMessageEvents: ObserveMessageEventsUseCase,
    private val developerSettingsRepository: DeveloperSettingsStore,
    private val driverLocationRepository: LocationSender,
    private val errorParser: ThrowableParser,
    private val updateBackgroundCheckFinalState: NoticeBackgroundCheckInformed,
    private val getFavoriteDestinationStatus: GetFavoriteDestinationStatusUseCase,
    private val driverRepository: DriverRepository,
    private val isBackgroundCheckInformed: IsBackgroundCheckInformedUseCase,
    private val getLoyaltyStatus: GetLoyaltyStatusUseCase,
    private val loyaltyRegisterBus: EventRelay<RegistrationState>,
    private val getEnabledFeatures: GetEnabledFeaturesUseCase,
    private val updateDeviceInfo: UpdateDeviceInfoUseCase,
    private val updateOnlineStatus: UpdateOnlineStatus,
    private val driverStatusDataStore: DriverStatusStore,
    private val serviceStarter: PendingIntentLauncher,
    private val supportRepository: TutorialHintService,
    private val dismissNotificationTimer: NotificationTimer,
    configRepository: ServerTimeStore,
    private val gson: Gson,
    private val settingRepository: UserSettingsStore,
    private val applicationContext: Context
) : BasePresenter<DriverHomeView>() {

    // Backs latestHeatMapLocation through GsonPreference under the key heatmap_cache_location,
    // with a null default and the Location class for deserialization.
    private val latestHeatMapLocationCache =
        GsonPreference(gson, "heatmap_cache_location", null, Location::class.java)
    // Delegated to the preference above, so each read and write of this property goes through
    // GsonPreference; fetchHeatmap writes it only after a successful heatmap response.
    private var latestHeatMapLocation: Location? by latestHeatMapLocationCache

    var enabledFeaturesDisposable: Disposable? = null
    // The map center where handleHeatmapStuff last triggered a fetch. It is replaced only on the
    // first call or after a move of more than 10 km, so small moves are measured against this
    // point, not against the previous center.
    private var lastMapCenter: Location? = null
    private var mapInitialStateJob: Job? = null
    var messagesDisposable: Disposable? = null
    var shouldAllowLocationMocking = false
        private set
    var hasMockLocation = false
        private set
    // The latest result from observeFavoriteDestination. It is cleared on attach and detach, so
    // renderFavoriteActivation draws nothing until a fresh event arrives.
    private var favoriteActivationState: FavoriteDestinationActivation? = null
    // Set while an updateDriverStatus request is running; updateDriverStatus returns early while
    // it is true.
    private var isUpdatingDriverStatus = false
    var userBlockBusDisposable: Disposable? = null
    var loyaltyDisposable: Disposable? = null
    var driverBackgroundState: Disposable? = null
    var devSettingsDisposable: Disposable? = null
    var favoriteActivationDisposable: Disposable? = null
    // Overwritten with each location received in setMapInitialState.
    private var myLocation: android.location.Location? = null
    var driverOnlineStatusJob: Job? = null
    // Assigned only in checkLoyaltyStatus. showLoyaltyStatus reads it, so calling
    // showLoyaltyStatus before that assignment throws UninitializedPropertyAccessException.
    lateinit var loyaltyStatus: LoyaltyStatus
    // Stays 2 until observeDeveloperSettings copies settings.interval. onViewAttached passes it to
    // activateMockLocation.
    var locationMockInterval = 2
        private set
    // Filled only by fetchHeatmap. The cached-heatmap path in fetchHeatmapForLocation does not set
    // it, so handleHeatmapStuff can redisplay it only after a successful network fetch.
    private var lastHeatMapData: Heatmap? = null

    // Input to handleOnlineState. DriverIsOnline carries the fetched status, and
    // InactiveFavoriteDestination makes the view hide both favorite sections.
    sealed class DriverOnlineState {
        object InactiveFavoriteDestination : DriverOnlineState()

        data class DriverIsOnline(
            val favoriteDestinationStatus: FavoriteDestinationStatus
        ) : DriverOnlineState()
    }

    // Result of mapping a favorite destination event. Only ActivatedFavorite carries a status that
    // renderFavoriteActivation can draw.
    sealed class FavoriteDestinationActivation {
        data class ActivatedFavorite(
            val favoriteDestinationStatus: FavoriteDestinationStatus
        ) : FavoriteDestinationActivation()

        object InactiveFavorite : FavoriteDestinationActivation()
    }
    // Disposes any earlier subscription first, so repeated calls keep a single listener on the
    // loyalty registration relay.
    fun observeLoyaltyRegister() {
        loyaltyDisposable?.dispose()
        loyaltyDisposable =
            loyaltyRegisterBus.toObservable()
                .subscribe({ registerState ->
                    if (registerState == RegistrationState.REGISTERED || registerState == RegistrationState.ON_GOING) defer {
                        it.hideLoyaltyAlert()
                    }
                }, { it.printStackTrace() }).also {
                    addSubscription(it)
                }
    }

    // Keeps one subscription to message events and reacts only to unread-count updates, so the
    // cast in the subscriber cannot fail.
    fun observeMessages() {
        messagesDisposable?.dispose()
        messagesDisposable = getMessageEvents.execute(Unit)
            .filter { it is MessageEvent.UnreadCoundUpdated }
            .subscribe({ event ->
                event as MessageEvent.UnreadCoundUpdated
                // return@forEach leaves only this view action. For example, a dismissal 7 hours
                // ago gives 25200000 ms, which is not above 28800000 ms (8 × 3600 × 1000), so no
                // notification is shown.
                if (event.unreadMessageData.containsImportant()) defer forEach@{
                    // Shown again only 8 hours after the last dismissal
                    if (System.currentTimeMillis() - dismissNotificationTimer.unReadMessageLastDismissTime <= 28800000) return@forEach
                    it.showUnreadMessagesNotif(event.unreadMessageData.countAll())
                } else {
                    // When no important message is unread, a count of 0 is sent instead of the
                    // real total.
                    defer { view?.showUnreadMessagesNotif(0) }
                }
            }, { it.printStackTrace() })
            .also { addSubscription(it) }
    }

    // Checks the dismissal time before any request. The fetch then runs inside runCatching, so a
    // failing repository only prints a stack trace.
    fun checkUnSeenVideo() {
        // Shown again only 8 hours after the last dismissal
        if (System.currentTimeMillis() - dismissNotificationTimer.unSeenVideoTime <= 28800000) return

        launch {
            // Only a positive count reaches the view; a count of zero leaves the current display
            // unchanged.
            onBg { runCatching { supportRepository.getUnseenVideoCount() } }
                .fold({ unseenVideoCount -> if (unseenVideoCount > 0) deferUnreadVideoCount(unseenVideoCount) }, { it.printStackTrace() })
        }
    }

    // Starts location tracking from inside onBg; this method adds no error handling of its own.
    fun trackLocationChanges() {
        launch {
            onBg { driverLocationRepository.startLocationTracking() }
        }
    }

    // Called from onViewAttached only for the configurable flavor. Each settings emission
    // refreshes the mock-location flags and interval before choosing a view prompt.
    fun observeDeveloperSettings() {
        developerSettingsRepository.observeUserDeveloperSettings()
            .subscribe({ settings ->
                shouldAllowLocationMocking =
                    developerSettingsRepository.isMockLocationConfigured() && BuildConfig.FLAVOR == "configurable"
                hasMockLocation = settings.mockLocation != null
                locationMockInterval = settings.interval
                // Three cases. Configured with no mock point asks the driver to pick one.
                // Configured with a point changes nothing. Not configured hides the prompt.
                if (developerSettingsRepository.isMockLocationConfigured() && settings.mockLocation == null) {
                    defer(enableMockLocation)
                } else if (!developerSettingsRepository.isMockLocationConfigured()) {
                    defer(disableMockLocation)
                }
            }, { })
            .also { addSubscription(it) }
    }

    // Each user-block event moves the location button to the Offline state. The event content is
    // only logged.
    fun observeUserBlockBus() {
        userBlockBusDisposable?.dispose()
        userBlockBusDisposable = userBlockBus.toObservable()
            .observeOn(postExecutionThread.scheduler)
            .subscribe({
                // Delivered on the post-execution scheduler because of the observeOn above.
                defer { view?.updateMyLocationButtonState(DriverStatus.Offline) }
                Logger.d("User block event received... $it")
            }, { it.printStackTrace() })
            .also { addSubscription(it) }
    }
    // Each of the four methods cancels or disposes its own earlier stream before restarting, so
    // calling this on every attach does not duplicate listeners.
    fun subscribeToEvents() {
        observeUserBlockBus()
        observeDriverOnlineStatus()
        observeMessages()
        observeLoyaltyRegister()
    }

    // Takes a snapshot of the current online status; ongoing changes arrive through the
    // driverStatus collectors.
    fun showOnlineStatus() {
        val onlineStatus = driverStatusDataStore.onlineStatus
        defer { it.updateMyLocationButtonState(onlineStatus) }
    }

    // Compares the new location with the persisted location of the last successful fetch. Beyond
    // 10 km it fetches fresh data, within 10 km it asks the cached-heatmap use case, and with no
    // stored location it fetches directly.
    fun fetchHeatmapForLocation(location: Location) {
        val result = FloatArray(1)
        val cachedLocation = latestHeatMapLocation

        if (cachedLocation != null) {
            android.location.Location.distanceBetween(
                cachedLocation.latitude,
                cachedLocation.longitude,
                location.latitude,
                location.longitude,
                result
            )
            // Distance in meters
            if (result[0] > 10000) {
                fetchHeatmap(location)
            } else {
                // If the cached lookup errors, the same location falls back to fetchHeatmap.
                addSubscription(
                    getCachedHeatmapData.execute(location).subscribe({ heatmap ->
                        defer { it.showHeatmap(heatmap) }
                    }, { fetchHeatmap(location) })
                )
            }
        } else fetchHeatmap(location)
    }

    // Stores the activation state first, because renderFavoriteActivation reads only the field and
    // not its argument.
    fun setFavoriteActivation(favoriteActivation: FavoriteDestinationActivation?) {
        favoriteActivationState = favoriteActivation
        renderFavoriteActivation()
    }

    // Returns at once for null or InactiveFavorite. Among activated states, only the ACTIVE type
    // is drawn.
    fun renderFavoriteActivation() {
        val favoriteDestinationStatus =
            (favoriteActivationState as? FavoriteDestinationActivation.ActivatedFavorite)?.favoriteDestinationStatus
                ?: return
        val status = favoriteDestinationStatus.favoriteDestinationStatusType

        if (status == FavoriteDestinationStatusType.ACTIVE) defer(
            showActiveFavoriteDestination(
                favoriteDestinationStatus
            )
        )
    }

    // Failures of the device-info update are caught and printed, so they never reach the caller.
    fun sendDeviceInfo() {
        launch {
            onBg { kotlin.runCatching { updateDeviceInfo.execute(Unit) }.onFailure(Throwable::printStackTrace) }
        }
    }

    // Unlike isLocationMockingAvailable, this ignores the build flavor.
    fun hasMockLocationAccess() = developerSettingsRepository.hasMockLocationAccess()

    // First centers the map on the cached location, which also starts heatmap handling through
    // deferCentralizeDriverLocation. It then follows live location updates.
    fun setMapInitialState() {
        driverLocationRepository.getCachedLocation().let { location ->
            deferCentralizeDriverLocation(location)
        }
        // Cancels the previous loop before starting a new one, so each attach has only one
        // consumer of locationChangesUpdate.
        mapInitialStateJob?.cancel()
        mapInitialStateJob = launch {
            onBg {
                // Each received android Location is kept in myLocation, then converted with
                // LocationConverters before being sent to the view through onUI.
                for (location in driverLocationRepository.locationChangesUpdate) {
                    myLocation = location
                    onUI {
                        defer {
                            it.updateMyLocationPosition(
                                LocationConverters.toTap30Location(location)
                            )
                        }
                    }
                }
            }
        }
    }

    // Shows the loyalty alert when the driver has not joined and hides it otherwise; it requires
    // loyaltyStatus to be initialized.
    fun showLoyaltyStatus() {
        if (loyaltyStatus.isJoined().not()) {
            defer { it.showLoyaltyAlert() }
        } else {
            defer { it.hideLoyaltyAlert() }
        }
    }

    fun observeFavoriteDestination() {
        favoriteActivationDisposable?.dispose()
        // switchMap drops a pending status request when a newer event arrives, so only the latest
        // event's result reaches setFavoriteActivation.
        favoriteActivationDisposable = driverRepository.favoriteDestinationEvent()
            .observeOn(postExecutionThread.scheduler)
            .switchMap { event ->
                when (event) {
                    // ACTIVATED fetches the current status and wraps it as ActivatedFavorite. Any
                    // other event becomes InactiveFavorite without a request.
                    FavoriteDestinationEvent.ACTIVATED -> getFavoriteDestinationStatus.execute(null)
                        .flatMap { status ->
                            Single.just<FavoriteDestinationActivation>(
                                FavoriteDestinationActivation.ActivatedFavorite(status)
                            )
                        }.toObservable()
                    else ->
                        Observable.just<FavoriteDestinationActivation>(
                            FavoriteDestinationActivation.InactiveFavorite
                        )
                }
            }
            .subscribe({ favoriteActivation ->
                setFavoriteActivation(favoriteActivation)
            }, { it.printStackTrace() })
            .also { addSubscription(it) }
    }

    // Cancels the earlier collector and forwards each emitted status to updateDriverOnlineStatus.
    // listenToDriverOnlineStatusBus collects the same flow separately.
    fun observeDriverOnlineStatus() {
        driverOnlineStatusJob?.cancel()
        driverOnlineStatusJob = launch {
            driverStatusDataStore.driverStatus.collect { onlineStatus ->
                defer { it.updateDriverOnlineStatus(onlineStatus) }
            }
        }
    }

    // The filter asks isMockLocationConfigured for each emission, so settings are shown only while
    // mock location is configured at that moment.
    fun observeMockLocationSettings() {
        devSettingsDisposable?.dispose()
        devSettingsDisposable = developerSettingsRepository.observeUserDeveloperSettings()
            .observeOn(postExecutionThread.scheduler)
            .filter { developerSettingsRepository.isMockLocationConfigured() }
            .subscribe({ settings ->
                defer(showDriverDevLocation(settings))
            }, { })
            .also { addSubscription(it) }
    }

    // Records the dismissal in the timer that observeBackgroundCheck reads to apply its 8-hour
    // quiet period.
    fun backgroundAlertDismissed() {
        dismissNotificationTimer.backgroundAlertDismissed()
    }

    /**
     * Tells the repository whether the offline dialog has been displayed to the driver.
     */
    fun changeOfflineDialogStatus(dialogDisplayed: Boolean) {
        driverStatusDataStore.updateOfflineDialogDisplayStatus(dialogDisplayed)
    }

    // Reuses a loaded status without a request. Otherwise it loads one, but only if the loyalty
    // feature is enabled.
    fun checkLoyaltyStatus() {
        if (this::loyaltyStatus.isInitialized) {
            showLoyaltyStatus()
            return
        }

        enabledFeaturesDisposable?.dispose()
        // Filtering the features result yields a Maybe. When loyalty is disabled it completes
        // empty, the empty completion handler runs, and loyaltyStatus stays uninitialized.
        enabledFeaturesDisposable =
            getEnabledFeatures.execute(null)
                .filter(LoyaltyEnabledPredicate())
                .flatMap { getLoyaltyStatus.execute(null).toMaybe() }
                .subscribe(
                    { status ->
                        this.loyaltyStatus = status
                        showLoyaltyStatus()
                    }, { it.printStackTrace() },
                    { }
                ).also { addSubscription(it) }
    }

    // Wraps the fetched status as DriverIsOnline so handleOnlineState can pick the view action
    // from its status type.
    fun fetchFavoriteDestinationsStatus() {
        addSubscription(getFavoriteDestinationStatus.execute(null)
            .flatMap { favoriteDestinationStatus ->
                Single.just<DriverOnlineState>(DriverOnlineState.DriverIsOnline(favoriteDestinationStatus))
            }
            .toObservable()
            .observeOn(postExecutionThread.scheduler)
            .subscribe({ driverOnlineState -> handleOnlineState(driverOnlineState) }, { it.printStackTrace() })
        )
    }

    // Throttles heatmap work for map-center changes by measuring against lastMapCenter.
    fun handleHeatmapStuff(mapCenter: Location) {
        // The first call clears any earlier heatmap data and goes straight to
        // fetchHeatmapForLocation.
        if (lastMapCenter == null) {
            lastMapCenter = mapCenter
            lastHeatMapData = null
            fetchHeatmapForLocation(mapCenter)
        } else {
            // For example, centers A, then 6 km away, then 12 km from A: the second call only
            // redisplays data, while the third exceeds 10000 m from A and fetches.
            val threshold = FloatArray(1)
            android.location.Location.distanceBetween(
                lastMapCenter!!.latitude,
                lastMapCenter!!.longitude,
                mapCenter.latitude,
                mapCenter.longitude,
                threshold
            )

            // Distance in meters
            if (threshold[0] > 10000) {
                lastMapCenter = mapCenter
                fetchHeatmapForLocation(mapCenter)
            } else {
                // Within 10 km nothing is requested; the last fetched heatmap is shown again if
                // one exists.
                lastHeatMapData?.let { heatMap -> defer { it.showHeatmap(heatMap) } }
            }
        }
    }

    // Requires both mock-location access and the configurable flavor, which is stricter than
    // hasMockLocationAccess.
    fun isLocationMockingAvailable() =
        developerSettingsRepository.hasMockLocationAccess() && BuildConfig.FLAVOR == "configurable"

    // Loading turns on at subscription, and doFinally turns it off after either success or
    // failure. Errors are turned into a message by errorParser.
    fun onBackgroundPaymentClicked() {
        payBackgroundToll.execute(null)
            .doOnSubscribe { view?.updateBackgroundPaymentLoading(true) }
            .doFinally { view?.updateBackgroundPaymentLoading(false) }
            .subscribe(
                { view?.showBackgroundTrollIsPaidMessage() },
                {
                    view?.showBackgroundPaymentFailure(errorParser.parse(it))
                }
            ).let { addSubscription(it) }
    }

    // Uses the cached location only and does not wait for a fresh fix.
    fun onMyLocationClicked() {
        val cachedLocation = driverLocationRepository.getCachedLocation()
        deferNavigateToMyLocation(cachedLocation)
    }

    // Starts the status-bus and unseen-video collectors from initialization rather than attach.
    override fun onInitialized() {
        super.onInitialized()
        listenToDriverOnlineStatusBus()
        observeUnseenVideoCount()
    }

    // Clears the favorite state so a later attach does not redraw an old activation.
    override fun onViewDetached() {
        super.onViewDetached()
        favoriteActivationState = null
    }

    // Requests the offline message and shows the go-offline confirmation with it, rather than
    // changing the status directly.
    fun onlineStatusClicked() {
        observeDriverMessages()
    }

    // Sends true on the negative-credit bus.
    fun sendOnNegativeCreditActionClickedEvent() {
        negativeCreditActionBus.send(true)
    }

    // Wraps the picked point as a DriverLocation stamped with the current time and stores it as
    // the user's mock location.
    fun setMockLocation(location: LatLng2) {
        developerSettingsRepository.setUserMockLocation(
            DriverLocation(
                Location(location.latitude, location.longitude),
                System.currentTimeMillis(),
                1.0f,
                0.0f,
                0.0f,
                null,
                false
            )
        )
    }

    // Settings.canDrawOverlays exists only from API 23, which is why the annotation is needed. The
    // permission check is requested only when overlay drawing is not yet allowed.
    @RequiresApi(Build.VERSION_CODES.M)
    fun showWidgetPermission() {
        if (!Settings.canDrawOverlays(applicationContext)) {
            defer(checkSystemAlertPermission)
        }
    }

    // Stores the time that observeMessages compares against for its 8-hour window.
    fun unReadMessageDismissed() {
        dismissNotificationTimer.unReadMessageDismissed()
    }

    // Stores the time that checkUnSeenVideo and observeUnseenVideoCount compare against.
    fun unSeenVideoDismissed() {
        dismissNotificationTimer.unSeenVideoDismissed()
    }

    // Drops calls while a previous request is still running, so repeated taps cannot start
    // parallel updates.
    fun updateDriverStatus(onlineStatus: DriverStatus) {
        if (isUpdatingDriverStatus) {
            return
        }

        // The flag and loading indicator are set before the coroutine starts. Both result branches
        // clear them again.
        changeDriverStatusUpdating(true)

        // On failure the view reverts to the stored onlineStatus, then shows the parsed server
        // error or, when none can be parsed, a network error. On success the view shows the
        // requested status.
        launch {
            onBg {
                kotlin.runCatching {
                    updateOnlineStatus.execute(onlineStatus)
                    // The service starts only for Online statuses, and only after execute returns
                    // without throwing.
                    if (onlineStatus is DriverStatus.Online) {
                        serviceStarter.start()
                    }
                }
            }.fold(
                onFailure = { throwable ->
                    changeDriverStatusUpdating(false)

                    throwable.printStackTrace()
                    defer { it.updateDriverOnlineStatus(driverStatusDataStore.onlineStatus) }

                    throwable.error()?.let { error ->
                        defer(showError(error))
                    } ?: defer { it.showNetworkError() }
                },
                onSuccess = {
                    changeDriverStatusUpdating(false)
                    defer { it.updateDriverOnlineStatus(onlineStatus) }
                }
            )
        }
    }

    // Passes each raw android location to the location repository.
    fun updateLocation(location: android.location.Location) {
        driverLocationRepository.submitLocation(location = location)
    }

    // Stores the floating widget as disabled.
    fun widgetPermissionDenied() {
        settingRepository.setFloatingWidgetEnabled(false)
    }

    // Runs on each attach in this order. The map initial state comes before the favorite observer,
    // and favoriteActivationState is cleared just before observeFavoriteDestination so only new
    // events render.
    override fun onViewAttached(view: DriverHomeView) {
        super.onViewAttached(view)
        sendDeviceInfo()
        checkUnSeenVideo()
        trackLocationChanges()
        showOnlineStatus()
        view.showInboxSection()
        observeBackgroundCheck()
        setMapInitialState()
        subscribeToEvents()
        favoriteActivationState = null
        observeFavoriteDestination()
        observeMockLocationSettings()
        // Developer settings are observed only in the configurable flavor.
        // observeMockLocationSettings above runs in every flavor.
        if (BuildConfig.FLAVOR == "configurable") {
            observeDeveloperSettings()
        }
        // hasMockLocation and locationMockInterval are read when this action runs. setMockLocation
        // is passed so the view can report a picked point back.
        if (hasMockLocationAccess()) {
            defer {
                it.activateMockLocation(
                    hasMockLocation,
                    locationMockInterval,
                    ::setMockLocation
                )
            }
        }
        checkLoyaltyStatus()
    }

    // ACTIVE draws the active destination, UNAVAILABLE hides both sections, AVAILABLE offers a
    // pick, and any other type does nothing. InactiveFavoriteDestination hides both sections.
    fun handleOnlineState(driverOnlineState: DriverOnlineState) {
        when (driverOnlineState) {
            is DriverOnlineState.DriverIsOnline ->
                when (driverOnlineState.favoriteDestinationStatus.favoriteDestinationStatusType) {
                    FavoriteDestinationStatusType.ACTIVE -> deferShowActiveFavoriteDestination(
                        driverOnlineState
                    )
                    FavoriteDestinationStatusType.UNAVAILABLE -> defer(hideFavoriteDestinations)
                    FavoriteDestinationStatusType.AVAILABLE -> defer { it.showPickFavoriteDestination() }
                    else -> Unit
                }
            is DriverOnlineState.InactiveFavoriteDestination -> defer(updateFavoriteDestinations)
        }
    }

    // Skips the server request when the check is already marked informed. Otherwise it fetches the
    // alert, may show it, and records the final state once it is paid and done.
    fun observeBackgroundCheck() {
        driverBackgroundState?.dispose()

        driverBackgroundState = isBackgroundCheckInformed.execute(null)
            .flatMapCompletable { checkInformed ->
                if (checkInformed) {
                    Completable.complete()
                        .doOnComplete { Logger.d("Background check has already been informed") }
                } else {
                    // Only BACKGROUND_STATUS_INFORMED is recovered into DUMMY_BACKGROUND_INFO.
                    // FEATURE_DISABLED and other errors are logged and passed on to the
                    // subscriber's printStackTrace.
                    getBackgroundCheckAlert.execute(null)
                        .onErrorResumeNext { throwable: Throwable ->
                            val error = throwable.error()
                            when {
                                error?.code == "BACKGROUND_STATUS_INFORMED" -> {
                                    Logger.d("Background check had been informed before(server informs us about it...)")
                                    Single.just(DUMMY_BACKGROUND_INFO)
                                }
                                error?.code == "FEATURE_DISABLED" -> {
                                    Logger.d("Background check service is disabled... $error")
                                    Single.error<DriverBackgroundInfo>(throwable)
                                }
                                else -> {
                                    Logger.d("An error occurred trying to get background check alert... $throwable")
                                    Single.error<DriverBackgroundInfo>(throwable)
                                }
                            }
                        }
                        .flatMapCompletable { backgroundInfo ->
                            if (backgroundInfo != DUMMY_BACKGROUND_INFO) {
                                // Shown again only 8 hours after the last dismissal
                                if (System.currentTimeMillis() - dismissNotificationTimer.backgroundAlertTime > 28800000) defer {
                                    // The alert is skipped for the recovered value. A real alert
                                    // is shown only when more than 28800000 ms have passed since
                                    // backgroundAlertTime.
                                    it.showBackgroundCheckAlert(
                                        backgroundInfo
                                    )
                                }
                            }

                            // Because DUMMY_BACKGROUND_INFO is PAID and DONE, the already-informed
                            // reply from the server also reaches updateBackgroundCheckFinalState
                            // with true.
                            if (backgroundInfo.paymentStatus == BackgroundPaymentStatus.PAID
                                && backgroundInfo.status.state == BackgroundStateType.DONE
                            ) {
                                updateBackgroundCheckFinalState.execute(true)
                                    .doOnError { it.printStackTrace() }
                                    .doOnComplete { Logger.d("Background check final state updated") }
                            } else {
                                Completable.complete()
                            }
                        }
                }
            }.subscribe({ }, { it.printStackTrace() })
            .also { addSubscription(it) }
    }

    // On success it persists the location through latestHeatMapLocation, keeps the heatmap in
    // lastHeatMapData, and then shows it. Errors are only printed.
    fun fetchHeatmap(location: Location) {
        addSubscription(
            getHeatmapData.execute(location)
                .subscribe({ heatmap ->
                    latestHeatMapLocation = location
                    lastHeatMapData = heatmap
                    defer { view?.showHeatmap(heatmap) }
                }, { it.printStackTrace() })
        )
    }

    // Each call adds a new subscription to the offline-message request.
    fun observeDriverMessages() {
        addSubscription(
            getOfflineMessage.execute(null)
                .subscribe({ driverMessage ->
                    defer { view?.showGoOfflineConfirmation(driverMessage) }
                }, { it.printStackTrace() })
        )
    }

    // Keeps the guard flag and the loading indicator in step; updateDriverStatus calls this on
    // start and on both outcomes.
    fun changeDriverStatusUpdating(isUpdating: Boolean) {
        isUpdatingDriverStatus = isUpdating
        deferToggleDriverStatusLoading(isUpdating)
    }


    // Builds a view action that shows the given heatmap.
    private fun showHeatmap(heatmap: Heatmap) = { v: DriverHomeView -> v.showHeatmap(heatmap) }

    // Hides the pick section before showing the active destination's start time, end time and
    // place.
    private fun showActiveFavoriteDestination(status: FavoriteDestinationStatus) = {
        it: DriverHomeView ->
        it.hidePickFavoriteDestination()
        it.showActiveFavoriteDestination(status.startTime, status.endTime, status.favoriteDestination)
    }

    // Builds a view action that passes the developer-settings latitude and longitude to the view.
    private fun showDriverDevLocation(info: DeveloperSettingsInfo) = { v: DriverHomeView -> v.showDriverDevLocation(info.lat, info.lon) }

    // A negative-credit error code shows the dedicated error and also moves the location button to
    // Offline. Other codes show only the message.
    private fun showError(error: Error): DriverHomeViewRunner = {
        if (error.code == ErrorMessageParser.NEGATIVE_CREDIT_ERROR_CODE) {
            it.showNegativeCreditError(error.message)
            it.updateMyLocationButtonState(DriverStatus.Offline)
        } else it.showError(error.message)
    }

    private val showNetworkError: DriverHomeViewRunner = { it.showNetworkError() }

    // Used by showWidgetPermission when overlay drawing is not allowed.
    private val checkSystemAlertPermission: DriverHomeViewRunner = { it.checkSystemAlertPermission() }

    private fun hideLoyalty(): DriverHomeViewRunner = { it.hideLoyaltyAlert() }

    // Lets checkLoyaltyStatus pass only feature sets whose loyalty flag is true.
    private class LoyaltyEnabledPredicate : Predicate<EnabledFeatures> {
        override fun test(t: EnabledFeatures): Boolean {
            return t.loyalty
        }

    }

    // Hides or shows the prompt to pick a mock location, chosen by observeDeveloperSettings.
    private val disableMockLocation = { it: DriverHomeView -> it.toggleShowShouldPickMockLocation(false) }
    private val enableMockLocation = { it: DriverHomeView -> it.toggleShowShouldPickMockLocation(true) }

    private val unusualUserBlockEvent = Consumer<Throwable> { Timber.d("Unusual error occurred, could not get UserBlockEvent... $it") }

    // handleOnlineState uses this for InactiveFavoriteDestination; it hides the active section
    // first and then the pick section.
    private val updateFavoriteDestinations: DriverHomeViewRunner = {
        it.hideActiveFavoriteDestination()
        it.hidePickFavoriteDestination()
    }

    // Hides the same two sections in the reverse order; handleOnlineState uses it for UNAVAILABLE.
    private val hideFavoriteDestinations: DriverHomeViewRunner = {
        it.hidePickFavoriteDestination()
        it.hideActiveFavoriteDestination()
    }

    private val emptyAction = Action {}

    private val error = Consumer<Throwable> { it.printStackTrace() }

    // Unlike checkUnSeenVideo, this has no 8-hour gate and also passes a count of zero to the
    // view.
    fun getUnseenVideoCount() {
        launch {
            onBg {
                runCatching { supportRepository.getUnseenVideoCount() }
                    .fold({ count ->
                        deferUnreadVideoCount(count)
                    }, { it.printStackTrace() })
            }
        }
    }

    // Refreshes favorite destinations when the driver becomes idle and keeps the view in sync with every status change
    private fun listenToDriverOnlineStatusBus() {
        // runCatching wraps the whole collection, so an exception from the flow ends it without
        // being reported.
        launch {
            runCatching {
                driverStatusDataStore.driverStatus.collect { status ->
                    onUI {
                        // An Online status that is not Idle leaves the favorite sections
                        // untouched. Any non-online status hides both.
                        if (status is DriverStatus.Online) {
                            if (status is DriverStatus.Online.Idle) {
                                fetchFavoriteDestinationsStatus()
                            }
                        } else {
                            handleOnlineState(DriverOnlineState.InactiveFavoriteDestination)
                        }
                        defer { view ->
                            view.updateMyLocationButtonState(status)
                            view.updateDriverOnlineStatus(status)
                        }
                    }
                }
            }
        }
    }


	private fun observeUnseenVideoCount() {
		launch {
			runCatching {
				onBg {
					for (unseenVideoCount in supportRepository.observeUnseenVideoCountUpdates()) {
						onUI {
							// The dismissal time is read inside the view action, so the 8-hour
							// check uses the time at which the action runs.
							defer {
								// The count is shown only when more than 8 hours have passed since unSeenVideoTime
								val dismissedRecently = ((System.currentTimeMillis() - dismissNotificationTimer.unSeenVideoTime) <= 28800000L)
								if (!dismissedRecently) {
									it.showUnreadVideoCount(unseenVideoCount)
								}
							}
						}
					}
				}
			}
		}
	}

	// Suspends to switch through onUI, which lets it be called from the fold inside onBg.
	private suspend fun deferUnreadVideoCount(unseenVideoCount: Int) = onUI {
		defer {
			it.showUnreadVideoCount(unseenVideoCount)
		}
	}

	// Shows the given heatmap through defer.
	private fun deferShowHeatmap(heatmap: Heatmap) = defer {
		it.showHeatmap(heatmap)
	}

	// Also calls handleHeatmapStuff with the same location, so the first heatmap request follows
	// this view action.
	private fun deferCentralizeDriverLocation(location: DriverLocation) = defer {
		it.centralizeDriverLocationOnMap(location.tap30Location)
		handleHeatmapStuff(location.tap30Location)
	}

	// Moves the map to the given cached location.
	private fun deferNavigateToMyLocation(location: DriverLocation) = defer {
		it.navigateToMyLocationPosition(location.tap30Location)
	}

	private fun deferShowBackgroundCheckAlert(backgroundInfo: DriverBackgroundInfo) = defer {
		it.showBackgroundCheckAlert(backgroundInfo)
	}

	// Precondition: onlineState must be DriverIsOnline, or the casts throw. handleOnlineState
	// calls this only from that branch.
	private fun deferShowActiveFavoriteDestination(onlineState: DriverOnlineState) = defer {
		it.hidePickFavoriteDestination()
		it.showActiveFavoriteDestination(
			(onlineState as DriverOnlineState.DriverIsOnline).favoriteDestinationStatus.startTime,
			(onlineState as DriverOnlineState.DriverIsOnline).favoriteDestinationStatus.endTime,
			(onlineState as DriverOnlineState.DriverIsOnline).favoriteDestinationStatus.favoriteDestination
		)
	}

	// Sets the location button for the given status.
	private fun deferUpdateMyLocationButtonState(status: DriverStatus) = defer {
		it.updateMyLocationButtonState(status)
	}

	// Passes the loading flag through to the view unchanged.
	private fun deferToggleDriverStatusLoading(loading: Boolean) = defer {
		if (loading) {
			it.toggleDriverStatusLoading(true)
		} else {
			it.toggleDriverStatusLoading(false)
		}
	}

    companion object {
        /**
         * observeBackgroundCheck compares alerts to this value with != to avoid showing the alert.
         * Its PAID and DONE fields send that path to updateBackgroundCheckFinalState.
         */
        val DUMMY_BACKGROUND_INFO = DriverBackgroundInfo(
            -1,
            BackgroundStatus(BackgroundStateType.DONE, ""),
            BackgroundPaymentStatus.PAID
        )

		/** Consumer that just ignores errors */
		object IgnoreErrorConsumer : Consumer<Throwable> {
			// Accepts any throwable and does nothing with it.
			override fun accept(t: Throwable) {
			}
		}

		object SilentErrorHandler : Consumer<Throwable> {
			/**
			 * Also does nothing with the throwable.
			 */
			override fun accept(t: Throwable) {
				// do nothing
			}
		}

		object LogLoyaltyStatusError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				// Logs only the message of the throwable.
				Timber.d("An error occurred during checking loyalty status. " + t.message)
			}
		}

		object LogBackgroundCheckError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				// Logs the throwable with its stack trace array in the same string.
				Timber.d("Unusual error occurred... $t ${t.stackTrace}")
			}
		}

		object LogBackgroundCheckInfo : Action {
			override fun run() {
				Timber.d("Background check information had been informed before(known from shared prefs...)")
			}
		}

		object LogBackgroundCheckCompleted : Action {
			override fun run() {
				Timber.d("Background check's final known state is updated as completed...")
			}
		}

		object LogLoyaltyRegisterError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Unusual error occurred during listening to loyaltyRegisterBus, $t")
			}
		}

		object LogFavoriteDestinationError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Error in listen to favoriteDestinationEvent")
			}
		}

		object LogOnlineStatusError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Unusual error occurred, could not get DriverOnlineStatusEvent... $t")
			}
		}

		object LogHeatmapError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Could not get heat map data, $t")
			}
		}

		/**
		 * Makes the same check as the inline filter in observeMessages.
		 */
		object IsUnreadCountUpdatedEvent : Predicate<MessageEvent> {
			override fun test(messageEvent: MessageEvent) =
				messageEvent is MessageEvent.UnreadCoundUpdated
		}

		/**
		 * Wraps a status as ActivatedFavorite, the same mapping observeFavoriteDestination does
		 * inline.
		 */
		object FavoriteDestinationToEntryMapper : io.reactivex.functions.Function<FavoriteDestinationStatus, Single<FavoriteDestinationActivation.ActivatedFavorite>> {
			override fun apply(fd: FavoriteDestinationStatus) =
				Single.just(FavoriteDestinationActivation.ActivatedFavorite(fd))
		}

		/**
		 * Wraps a status as DriverIsOnline, the same mapping fetchFavoriteDestinationsStatus does
		 * inline.
		 */
		object FavoriteDestinationToStateMapper : io.reactivex.functions.Function<FavoriteDestinationStatus, Single<DriverOnlineState.DriverIsOnline>> {
			override fun apply(fd: FavoriteDestinationStatus) =
				Single.just(DriverOnlineState.DriverIsOnline(fd))
		}

		object LogErrorMessage : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d(t.message)
			}
		}

		/**
		 * Hides the active destination before showing the pick section.
		 */
		object ShowPickFavoriteDestination : (DriverHomeView) -> Unit {
			override fun invoke(dashboardView: DriverHomeView) {
				dashboardView.hideActiveFavoriteDestination()
				dashboardView.showPickFavoriteDestination()
			}
		}

		/**
		 * Shows the loyalty alert on the given view.
		 */
		object ShowLoyaltyAlert : (DriverHomeView) -> Unit {
			override fun invoke(dashboardView: DriverHomeView) {
				dashboardView.showLoyaltyAlert()
			}
		}

		/**
		 * Logs that the loyalty feature is disabled.
		 */
		object LogLoyaltyDisabled : Action {
			override fun run() {
				Timber.d("Feature loyalty is disabled...")
			}
		}
    }
}
