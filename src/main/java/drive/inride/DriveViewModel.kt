/*
 * Runs the in-ride screen of a driver. It holds the current and upcoming drive in State and turns
 * each drive update into LiveData for the map, the buttons, the line timer and notifications.
 * Drive states arrive from the repository stream and go through handleDriveUpdate, which compares
 * the held drive with the new one before replacing it, so change messages and camera moves depend
 * on that order. Driver actions such as advancing a ride or reporting a no-show call use cases and
 * report Loading, then Loaded or Failed, through single-shot events. A coroutine countdown in
 * timerJob runs the line pickup timer and shows the no-show action when it ends.
 */
package drive.inride

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.core.utils.SingleLiveEvent
import app.drive.data.DriveDataSource
import app.drive.data.DriverSoundPlayer
import app.drive.data.LocationSender
import app.drive.data.ServerTimeStore
import app.drive.data.TutorialHintService
import app.drive3.CancelDriveRideUseCase
import app.drive3.DriveChangeNotifier
import app.drive3.DriveRoutingChangeNotifier
import app.drive3.UpcomingDriveStore
import app.drive3.UpcomingProposalTracker
import app.drive3.UpdateDriveRideStatusUseCase
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import proposal.RideProposalDataStore as DaltaTiaDataStore
import app.ride.SosAdditionalInfoBuilder
import app.tutorial.TutorialKey
import core.errors.ThrowableParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDirectionProvider
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.MissionNotification
import taxi.tap30.driver.core.entity.NeedsReRoute
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.DaltaTiaStatus
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.SosAdditionalInfo
import taxi.tap30.driver.core.entity.getActiveRide
import taxi.tap30.driver.core.entity.getActiveRideIndex
import taxi.tap30.driver.core.entity.getActiveRideSequenceNumber
import taxi.tap30.driver.core.entity.getActiveRideStatus
import taxi.tap30.driver.core.entity.getDriverDestination
import taxi.tap30.driver.core.entity.shouldNavigateToCurrentDrive

/**
 * The initial state comes from the constructor drive and upcoming drive; the drive property keeps
 * that constructor value, while currentState.drive follows every update.
 */
class DriveViewModel(
    private val driveRepository: DriveDataSource,
    internal val updateRideStatus: UpdateDriveRideStatusUseCase,
    internal val errorParser: ThrowableParser,
    internal val supportRepository: TutorialHintService,
    private val context: Context,
    private val configRepository: ServerTimeStore,
    internal val cancelDriveRide: CancelDriveRideUseCase,
    internal val driverLocationRepository: LocationSender,
    private val getSosAdditionalInfo: SosAdditionalInfoBuilder,
    internal val drive: Drive,
    upcomingDrive: Drive?,
    private val mediaRepository: DriverSoundPlayer,
    private val driverGetTripNavigationDirection: NavigationDirectionProvider,
    private val daltaTiaDataStore: DaltaTiaDataStore,
    private val shouldAutoShowUpcomingDriveProposal: UpcomingProposalTracker,
    internal val shouldShowDriveRoutingChanged: DriveRoutingChangeNotifier,
    internal val shouldShowDriveChanged: DriveChangeNotifier,
    private val shouldShowUpcomingDriveDialog: UpcomingDriveStore,
) : BaseViewModel<DriveViewModel.State>(initialState = State(drive, upcomingDrive)) {

    /**
     * The map point LiveData are set by updateMapLocations; null is posted for a point set that
     * does not apply to the active ride's status.
     */
    internal val driveMapDriverLocationLiveData = MutableLiveData<Location>()
    internal val driveMapOriginLocationLiveData = MutableLiveData<Location?>()
    internal val driveMapDestinationsLocationLiveData = MutableLiveData<List<Location>?>()
    internal val driveMapZoomLevelLiveData = MutableLiveData<ZoomOnMap>()
    /**
     * Line pickup countdown state, written by schedulePassengerDidNotShowUp and by each tick of
     * createTimer.
     */
    internal val lineTimerVisibilityLiveData = MutableLiveData<ShowTimer>()
    /**
     * Set to null after a no-show cancellation, and otherwise to true or false from the pickup
     * deadline check.
     */
    internal val passengerDidNotShowUpVisibilityLiveData = MutableLiveData<Boolean?>()
    internal val passengerDidNotShowUpLiveData = SingleLiveEvent<Resource<Unit>>()
    internal val updateRideStatusLiveData = SingleLiveEvent<Resource<Unit>>()
    val shouldNavigateToNextDriveLiveData = SingleLiveEvent<Drive>()
    internal val cancelButtonVisibilityLiveData = MutableLiveData<Boolean>()
    internal val driveNotificationsLiveData = MutableLiveData<DriveNotification>()
    /**
     * Rides whose payment notice has already been posted, so notifyRideFare posts each finished
     * ride only once per view model.
     */
    private val notifiedRideIds = mutableListOf<RideId>()
    internal val tutorialHints = SingleLiveEvent<List<TutorialKey.LocalizedKey>>()
    val shouldShowDriveRoutingChangedLiveData = SingleLiveEvent<NeedsReRoute?>()


    /**
     * Read straight from the store, which handleDriveUpdate feeds with each new drive and upcoming
     * drive.
     */
    val shouldShowUpcomingDriveIntroduction: LiveData<Drive?> =
        shouldShowUpcomingDriveDialog.getLiveData()

    /**
     * The last mission notice posted, used to skip an equal notice when it arrives again.
     */
    private var lastNotification: MissionNotification? = null

    override fun onCreate() {
        super.onCreate()
        observeDriveUpdates()
        observeShouldNavigate()
        listenToProposalChanges()
        // The first camera fit is not animated; later fits after a status change are animated
        // through handleDriveUpdate.
        updateMapCamera(currentState.drive, false)
        filterTutorialHints()
        // Runs the constructor drive through the normal update path, so buttons, timer and map
        // points are set without waiting for the stream; previous and new drive are the same
        // object here.
        handleDriveUpdate(currentState.drive)
        listenToProposalChanges()
        observeUpcomingDriveDialog()
        launchDriveObserver()
    }

    private fun listenToProposalChanges() {
        launch {
            // Each proposal status from the store replaces proposalStatus in State, which
            // shouldAutoShowProposal and shownProposal read.
            daltaTiaDataStore.getProposalStatusFlow().collect { proposal ->
                applyState {
                    copy(proposalStatus = proposal)
                }
            }
        }
    }

    private fun observeShouldNavigate() = launch {
        driveRepository.currentDrivesStream.consumeAsFlow()
            .distinctUntilChanged { old, new ->
                old.drive.getDriverDestination() == new.drive.getDriverDestination()
            }.collect {
                if (it.drive.shouldNavigateToCurrentDrive()) {
                    shouldNavigateToNextDriveLiveData.value = it.drive
                }
            }

    }

    private fun filterTutorialHints() {
        // Keeps the general in-ride keys always and the three line keys only when the held drive
        // is a line drive; the result replaces the hints event value.
        tutorialHints.value = supportRepository.getTutorialHints().filter {
            it is TutorialKey.LocalizedKey.InRideRouting ||
                    it is TutorialKey.LocalizedKey.InRideCancelDrive ||
                    it is TutorialKey.LocalizedKey.InRideDriverArrived ||
                    it is TutorialKey.LocalizedKey.InRideDriverOnBoard ||
                    it is TutorialKey.LocalizedKey.RideGuide ||
                    it is TutorialKey.LocalizedKey.InRideCall ||
                    it is TutorialKey.LocalizedKey.InRideSupport ||
                    (it is TutorialKey.LocalizedKey.LineRateIncome && currentState.drive.serviceCategoryType == ServiceCategoryType.LINE) ||
                    (it is TutorialKey.LocalizedKey.LineRideGuide && currentState.drive.serviceCategoryType == ServiceCategoryType.LINE) ||
                    (it is TutorialKey.LocalizedKey.LineRideGuideSequence && currentState.drive.serviceCategoryType == ServiceCategoryType.LINE)
        }
    }

    /**
     * Countdown coroutine for the line pickup; replaced by schedulePassengerDidNotShowUp and
     * cancelled and cleared by cancelTimer.
     */
    private var timerJob: Job? = null
    /**
     * Cancels the active ride with the no-show reason; it needs an active ride, because the !!
     * throws without one.
     */
    fun passengerDidNotShowUpClicked() = launch {
        passengerDidNotShowUpLiveData.value = Loading
        cancelDriveRide(
            currentState.drive.getActiveRide()?.id!!,
            PASSENGER_DID_NOT_SHOW_UP_CANCEL_REASON
        ).handleResource {
            // On success or failure alike, the no-show and cancel buttons are hidden and the
            // countdown is stopped.
            passengerDidNotShowUpLiveData.value = it
            passengerDidNotShowUpVisibilityLiveData.value = null
            cancelButtonVisibilityLiveData.value = false
            cancelTimer()
        }
    }

    fun shouldAutoShowProposal(): Boolean {
        // Only the InProgress and Accepting statuses carry a proposal; Empty leads to false below.
        val proposal = when (val proposalStatus = currentState.proposalStatus) {
            DaltaTiaStatus.Empty -> null
            is DaltaTiaStatus.InProgress -> proposalStatus.driveProposal
            is DaltaTiaStatus.Accepting -> proposalStatus.driveProposal
        }

        if (proposal != null) {
            return shouldAutoShowUpcomingDriveProposal.shouldAutoShowUpcomingDriveProposal(proposal)
        }
        return false
    }

    /**
     * Tells the tracker that the held proposal has been shown; nothing happens when the status is
     * Empty.
     */
    fun shownProposal() {
        val proposal = when (val proposalStatus = currentState.proposalStatus) {
            DaltaTiaStatus.Empty -> null
            is DaltaTiaStatus.InProgress -> proposalStatus.driveProposal
            is DaltaTiaStatus.Accepting -> proposalStatus.driveProposal
        }

        if (proposal != null) {
            shouldAutoShowUpcomingDriveProposal.shownUpcomingDriveProposal(proposal)
        }
    }

    fun shownRoutingChangedDialog() {
        // Passes the constructor drive, not currentState.drive.
        shouldShowDriveRoutingChanged.shownDriveRoutingChangedDialog(drive)
    }

    fun shownTutorial(tutorialMessage: TutorialKey.LocalizedKey) {
        launch {
            supportRepository.viewTutorialHints(listOf(tutorialMessage))
            // Once the viewed hint is recorded, so it is not given again.
            filterTutorialHints()
        }
    }

    fun shownUpcomingDriveIntroduction() {
        shouldShowUpcomingDriveDialog.shownUpcomingDriveIntroductionDialog()
    }

    /**
     * Moves the active ride one step: assigned to arrived, arrived to on board, on board to
     * finished; any other status, or no active ride, changes nothing.
     */
    fun updateRideStatus() {
        currentState.drive.getActiveRide()?.apply {
            when (status) {
                RideStatus.DRIVER_ASSIGNED -> {
                    changeRideStatus(id, RideStatus.DRIVER_ARRIVED)
                }
                RideStatus.DRIVER_ARRIVED -> {
                    changeRideStatus(id, RideStatus.ON_BOARD)
                }
                RideStatus.ON_BOARD -> {
                    changeRideStatus(id, RideStatus.FINISHED)
                }
                else -> {
                }
            }
        }
    }

    private fun updatePassengerDidNotShowUpVisibility(drive: Drive) {
        // True only for a line drive at DRIVER_ARRIVED whose pickup end time has passed. Seconds
        // are (end − server time difference − now) / 1000 with truncation, e.g. 1,500 ms overdue
        // gives −1 and true, while 500 ms overdue gives 0 and false.
        passengerDidNotShowUpVisibilityLiveData.value =
            (drive.serviceCategoryType == ServiceCategoryType.LINE &&
                    drive.getActiveRide()?.status == RideStatus.DRIVER_ARRIVED &&
                    drive.getActiveRide()?.pickUpEndTime?.let {
                        ((it.toLong() - configRepository.getDiffServerTime() - System.currentTimeMillis()) / 1000).toInt() < 0
                    } == true)
    }

    private fun changeRideStatus(rideId: RideId, status: RideStatus) {
        // Loading is posted at once, before the use case runs in the coroutine.
        updateRideStatusLiveData.value = Loading
        launch {
            updateRideStatus(rideId, status).handleResource {
                updateRideStatusLiveData.value = it
            }
        }
    }

    private fun updateCancelButtonVisibility(drive: Drive) {
        // Nothing changes when the drive has no active ride index.
        drive.getActiveRideIndex()?.let {
            when (drive.getActiveRide()?.status) {
                RideStatus.DRIVER_ASSIGNED -> {
                    // Before pickup, cancelling is offered only when the active ride is at index
                    // 0.
                    this.cancelButtonVisibilityLiveData.value = it == 0
                }
                RideStatus.DRIVER_ARRIVED -> {
                    // Checks the category of the constructor drive, not of the argument.
                    this.cancelButtonVisibilityLiveData.value =
                        this.drive.serviceCategoryType != ServiceCategoryType.LINE
                }
                RideStatus.ON_BOARD -> this.cancelButtonVisibilityLiveData.value = false
                else -> {
                }
            }
        }

    }

    /**
     * For a line drive whose active ride is at DRIVER_ARRIVED and has a pickup end time, this
     * starts or ends the countdown and returns; every other case hides the timer and stops it.
     */
    private fun schedulePassengerDidNotShowUp(drive: Drive) {
        if (drive.serviceCategoryType == ServiceCategoryType.LINE &&
            drive.getActiveRide()?.status == RideStatus.DRIVER_ARRIVED
        ) {
            drive.getActiveRide()?.apply {
                pickUpEndTime?.let { endTime ->
                    val secondsUntilTimerFinishes =
                        ((endTime.toLong() - configRepository.getDiffServerTime() - System.currentTimeMillis()) / 1000).toInt()
                    // Any earlier countdown is stopped first, so only one job updates the timer.
                    timerJob?.cancel()

                    // For example, 65 seconds left starts a 65-tick countdown; when it ends, the
                    // no-show action appears and the timer shows 0.
                    if (secondsUntilTimerFinishes > 0) {
                        timerJob = createTimer(secondsUntilTimerFinishes) {
                            cancelTimer()
                            this@DriveViewModel.passengerDidNotShowUpVisibilityLiveData.value = true
                            this@DriveViewModel.lineTimerVisibilityLiveData.value = ShowTimer(
                                true,
                                0,
                                drive.getActiveRideSequenceNumber()
                            )
                        }
                    } else {
                        // The deadline has already passed, so the timer shows 0 at once; the
                        // no-show visibility was already set by
                        // updatePassengerDidNotShowUpVisibility.
                        cancelTimer()
                        lineTimerVisibilityLiveData.value = ShowTimer(
                            true,
                            0,
                            drive.getActiveRideSequenceNumber()
                        )
                    }
                    // Skips the hide path below.
                    return
                }
            }
        }
        // Reached for a drive that is not a line drive, a ride that has not arrived, or a missing
        // pickup end time.
        lineTimerVisibilityLiveData.value = ShowTimer(false, passengerSequence = null)
        cancelTimer()

    }

    /**
     * Maps a use case result to a screen resource: success gives Loaded(Unit) and drops the drive,
     * while failure prints the stack trace and gives Failed with the parsed error.
     */
    private fun Result<Drive>.handleResource(onResult: (Resource<Unit>) -> Unit) {
        onResult(fold({ Loaded(Unit) }, {
            it.printStackTrace()
            Failed(it, errorParser.parse(it))
        }))
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Feeds every drive state from the repository stream, together with its upcoming drive, into
     * handleDriveUpdate.
     */
    private fun observeDriveUpdates() = launch {
        driveRepository.currentDrivesStream.consumeAsFlow().collect { drive ->
            onDriveStateChanged(drive)
        }
    }

    private fun onDriveStateChanged(drive: CurrentDriveState) {
        handleDriveUpdate(drive.drive, drive.upcomingDrive)
    }

    /**
     * Fits the camera only when there is an active ride and getDriveMapCamera returns points;
     * otherwise the camera is left as it is.
     */
    private fun updateMapCamera(drive: Drive, animate: Boolean = true) {
        drive.getActiveRide()?.let {
            getDriveMapCamera(drive).let {
                if (it.isNotEmpty()) {
                    driveMapZoomLevelLiveData.value =
                        ZoomOnMap(it, animate)
                }
            }
        }
    }

    /**
     * Visibility is checked first, then the countdown, which sets the no-show flag to true itself
     * when it ends.
     */
    private fun updateDriveViews(drive: Drive) {
        updatePassengerDidNotShowUpVisibility(drive)
        schedulePassengerDidNotShowUp(drive)
    }

    private fun showDriveChangeMessages(previousDrive: Drive, newDrive: Drive) {
        // Gathers up to three texts (cancellation, new ride and price change), each added only
        // when it is non-null.
        val messages = mutableListOf<String>().apply {
            RideNotificationText.getCancelledText(newDrive, context, previousDrive)?.let { add(it) }
            RideNotificationText.getNewRideMessageAccordingTo(
                newDrive,
                previousDrive,
                context
            )?.let { add(it) }
            RideNotificationText.getPriceChangedMessage(
                newDrive,
                previousDrive,
                context
            )?.let { add(it) }
        }
        // All texts go out as a single notification, and none is posted when nothing changed.
        if (messages.isNotEmpty()) {
            driveNotificationsLiveData.value =
                DriveNotification.RideStateChangesNotification(
                    messages
                )
        }
    }

    /**
     * Before pickup, the driver and origin are shown and destinations cleared; after arrival, the
     * origin is cleared and destinations and driver shown. Other statuses leave the values
     * unchanged.
     */
    private fun updateMapLocations(drive: Drive) {
        drive.getActiveRide()?.let {
            when (drive.getActiveRide()?.status) {
                RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD -> {
                    this.driveMapOriginLocationLiveData.value = null
                    driveMapDestinationsLocationLiveData.value =
                        drive.getActiveRide()?.destinations?.map { it.location }
                    driveMapDriverLocationLiveData.value =
                        driverLocationRepository.getCachedLocation().tap30Location
                }
                RideStatus.DRIVER_ASSIGNED -> {
                    driveMapDriverLocationLiveData.value =
                        driverLocationRepository.getCachedLocation().tap30Location
                    driveMapOriginLocationLiveData.value =
                        drive.getActiveRide()?.origin?.location
                    driveMapDestinationsLocationLiveData.value = null
                }
            }
        }
    }


    /**
     * Central update path; the default upcomingDrive keeps the held one when only a drive is
     * passed.
     */
    internal fun handleDriveUpdate(
        newDrive: Drive,
        upcomingDrive: Drive? = currentState.upcomingDrive
    ) {
        // This must run before applyState, because it compares the held drive, which is the
        // previous one, with the new drive.
        handleDriveChanged(currentState.drive, newDrive)

        // The camera moves only when the active ride's status changes, e.g. from DRIVER_ASSIGNED
        // to DRIVER_ARRIVED.
        if (currentState.drive.getActiveRideStatus() != newDrive.getActiveRideStatus()) {
            updateMapCamera(newDrive)
        }
        // From here on, currentState holds the new pair, which later countdown ticks and driver
        // actions read.
        applyState { copy(drive = newDrive, upcomingDrive = upcomingDrive) }
        shouldShowUpcomingDriveDialog.updateDrive(newDrive, upcomingDrive)

        updateCancelButtonVisibility(newDrive)
        updateDriveViews(newDrive)
        updateMapLocations(newDrive)
    }

    private fun handleDriveChanged(
        previousDrive: Drive,
        newDrive: Drive
    ) {
        // Posts the fare, mission and change notices in this order, each through
        // driveNotificationsLiveData.
        notifyRideFare(newDrive)
        newDrive.notification?.let { showMissionNotification(it) }
        showDriveChangeMessages(previousDrive, newDrive)
    }

    private fun notifyRideFare(drive: Drive) {
        if (drive.serviceCategoryType == ServiceCategoryType.LINE) {
            // Each update handles only the first finished ride not yet notified; a second ride
            // finishing at the same time is posted on a later update.
            drive.rides.firstOrNull {
                it.status == RideStatus.FINISHED && it.id !in notifiedRideIds
            }?.apply {
                notifiedRideIds.add(
                    id
                )
                driveNotificationsLiveData.value =
                    DriveNotification.PaymentInfoNotification(
                        passengerShare = passengerShare,
                        paymentMethod = paymentMethod
                    )
            }
        }
    }

    private fun showMissionNotification(notification: MissionNotification) {
        // An equal notice is posted only once; a different one replaces lastNotification.
        if (lastNotification != notification) {
            lastNotification = notification
            driveNotificationsLiveData.value =
                DriveNotification.MissionNotification(notification.message)
        }
    }

    /**
     * Counts down from time, posting the seconds left and then waiting one second. For example,
     * time 3 posts 3, 2 and 1 and runs onFinish after the third wait. Each tick reads the sequence
     * number from the held drive.
     */
    private fun createTimer(time: Int, onFinish: () -> Unit) = launch {
        for (i in 0 until time) {
            lineTimerVisibilityLiveData.value = ShowTimer(
                true,
                time - i,
                currentState.drive.getActiveRideSequenceNumber()
            )
            delay(1000)
            if (time - 1 == i) {
                onFinish()
            }
        }
    }

    /**
     * For an assigned ride, returns the origin and the driver location. For an arrived or on-board
     * ride, returns every destination and then the driver, e.g. two destinations give three
     * points. Any other status or missing data gives an empty list.
     */
    internal fun getDriveMapCamera(newDrive: Drive): List<Location> {
        when (newDrive.getActiveRide()?.status) {
            RideStatus.DRIVER_ASSIGNED -> {
                newDrive.getActiveRide()?.origin?.location?.let {
                    return listOf(
                        it,
                        driverLocationRepository.getCachedLocation().tap30Location
                    )
                }
            }
            RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD -> {
                newDrive.getActiveRide()
                    ?.destinations
                    ?.map { destination -> destination.location }
                    ?.toMutableList()
                    ?.let {
                        it.add(driverLocationRepository.getCachedLocation().tap30Location)
                        return it
                    }
            }
            // else do nothing
        }
        return emptyList()
    }

    /**
     * Hands this view model to ListenRoutingChanges and runs it on the background dispatcher.
     */
    private fun listenToDriveRoutingChanges() {
        launch {
            withContext(bgDispatcher()) {
                handleRoutingChanges()
            }
        }
    }

    private suspend fun handleRoutingChanges() = ListenRoutingChanges(this).invoke()

    // Reads drive states on the background dispatcher and hands each one to the UI dispatcher.
    private fun listenToDriveChanges() {
        launch {
            withContext(bgDispatcher()) {
                for (state in driveRepository.currentDrivesStream) {
                    withContext(uiDispatcher()) {
                        onDriveStateChanged(state)
                    }
                }
            }
        }
    }

    /**
     * Uses the same destination filter as observeShouldNavigate and posts the drive when it should
     * be navigated to.
     */
    private fun launchDriveObserver() {
        launch {
            driveRepository.currentDrivesStream.consumeAsFlow()
                .distinctUntilChanged { old, new ->
                    old.drive.getDriverDestination() == new.drive.getDriverDestination()
                }
                .collect {
                    if (it.drive.shouldNavigateToCurrentDrive())
                        shouldNavigateToNextDriveLiveData.value = it.drive
                }
        }
    }

    /**
     * For every drive state, posts whether the routing-changed dialog should be shown for that
     * drive.
     */
    private fun observeUpcomingDriveDialog() {
        launch {
            driveRepository.currentDrivesStream.consumeAsFlow()
                .collect { drive ->
                    shouldShowDriveRoutingChangedLiveData.value =
                        shouldShowDriveRoutingChanged.shouldShowDriveRoutingChangedDialog(drive.drive)
                }
        }
    }

    /**
     * Each read stops the passenger-added ring and needs an active ride. An assigned ride routes
     * to its origin. An arrived or on-board ride routes to its single destination, or, with more
     * than one, to the whole drive. Other statuses give null.
     */
    internal val routeDestination: Route? get() {
        mediaRepository.stopPassengerAddedRing()
        val activeRide = currentState.drive.getActiveRide()!!
        return when (activeRide.status) {
            RideStatus.DRIVER_ASSIGNED ->
                Route.SingleRoute(activeRide.origin!!.location)
            RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD ->
                if (activeRide.destinations!!.size > 1)
                    Route.MultiRoutes(currentState.drive)
                else
                    Route.SingleRoute(activeRide!!.destinations!![0].location)
            else -> null
        }
    }

    /**
     * The cached location, read again on each access.
     */
    val myLocation: DriverLocation get() = driverLocationRepository.getCachedLocation()

    /**
     * Uses the held drive and upcoming drive, with an empty list as the third argument.
     */
    fun getNextTripNavigationDirection(): NavigationDirectionProvider.NavigationDirection? {
        return driverGetTripNavigationDirection.getNavigationDirection(
            currentState.drive,
            currentState.upcomingDrive,
            emptyList()
        )
    }

    /**
     * Built from the held drive on each read.
     */
    val sosData: SosAdditionalInfo get() = getSosAdditionalInfo.execute(currentState.drive)

    companion object {
        // The cancel reason sent by passengerDidNotShowUpClicked.
        const val PASSENGER_DID_NOT_SHOW_UP_CANCEL_REASON = "PASSENGER_DID_NOT_SHOW_UP"
    }

    /**
     * proposalStatus stays Empty until the store's flow emits.
     */
    data class State(
        val drive: Drive,
        val upcomingDrive: Drive?,
        val proposalStatus: DaltaTiaStatus = DaltaTiaStatus.Empty,
    )

    /**
     * SingleRoute targets one location, while MultiRoutes carries the whole drive when there are
     * several destinations.
     */
    sealed class Route {
        data class SingleRoute(val destination: Location) : Route()
        data class MultiRoutes(val drive: Drive) : Route()
    }
}
