/*
 * Holds the screen state for one ride proposal shown to a driver and moves it from pending to
 * accepted or rejected. onCreate starts three jobs: one listens to the proposal status flow, one
 * reports the proposal as shown, and one plays ringtone and vibration until the review time runs
 * out. Accepting moves the status from Idle to Loading, then to Loaded or to a rejection that
 * carries the error. Every state change passes through onStateUpdated, which stops alerts and the
 * timer when loading starts. The fields startedAt, proposalJob and ringtoneStopped are shared
 * across these calls.
 */
package app.proposal.state

import app.drive.ProposalShownTracker
import app.drive.SendDaltaTiaAccept
import app.drive.data.DriverSoundPlayer
import app.drive.data.LocationSender
import app.drive.data.DaltaTiaManager
import app.drive.data.TutorialHintService
import app.drive.data.UserSettingsStore
import app.driver.diagnostics.AnalyticsAgent
import app.json.error
import app.paging.Failed
import app.paging.Idle
import app.paging.Loaded
import app.paging.Loading
import app.tutorial.TutorialKey
import proposal.RideProposalDataStore as DaltaTiaDataStore
import app.coroutines.CoroutineDispatcherProvider
import app.viewmodel.StatefulViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus

class DaltaTiaViewModel(
    val daltaTia: DaltaTia,
    val mediaRepository: DriverSoundPlayer,
    val driverLocationRepository: LocationSender,
    settingRepository: UserSettingsStore,
    driveProposalRepository: DaltaTiaManager,
    val analyticsAgent: AnalyticsAgent,
    val supportRepository: TutorialHintService,
    val sendDaltaTiaAccept: SendDaltaTiaAccept,
    val daltaTiaDataStore: DaltaTiaDataStore,
    val driveProposalShownUseCase: ProposalShownTracker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<DaltaTiaViewModel.DaltaTiaViewState>(
    initialState = DaltaTiaViewModel.DaltaTiaViewState(
        daltaTia = daltaTia,
        status = PendingProposal(daltaTia),
        driverLocation = driverLocationRepository.getCachedLocation(),
        isShowingOriginInDaltaTia = settingRepository.isShowingOriginInDaltaTia,
        daltaTiaStartedAt = System.currentTimeMillis()
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Set when the object is built, apart from daltaTiaStartedAt in the state; an accept 4500 ms
     * later reports an answer time of 4.5.
     */
    private val startedAt = System.currentTimeMillis()
    /**
     * Stays null until onCreate, so calling cancelDaltaTia before then only stops the alerts.
     */
    private var proposalJob: Job? = null
    /**
     * Becomes true the first time the user silences the alerts, so that later user stops call
     * stopRingtone(false).
     */
    private var ringtoneStopped: Boolean = false

    /**
     * Ringtone and vibration get the review time in whole seconds, e.g. 15500 ms gives 15. When
     * the delay ends the proposal is force-rejected, unless cancelDaltaTia has cancelled this
     * job first.
     */
    internal fun startDaltaTia(): Job = launch {
        mediaRepository.startRingtone(
            currentState.daltaTia.reviewingTime / 1000
        )
        mediaRepository.startVibrate(
            currentState.daltaTia.reviewingTime / 1000
        )
        withContext(bgDispatcher()) {
            delay(currentState.daltaTia.reviewingTime)
        }
        // sendForceRejection checks again for a pending status, so an accept made during the delay
        // is left as it is.
        sendForceRejection()
    }

    /**
     * Vibration stops on every call; stopRingtone gets true only on the first stop the user asks
     * for, and false on stops the system makes and on repeated user stops.
     */
    private fun stopAlerts(userStoppedNotifications: Boolean) {
        mediaRepository.stopVibrate()
        if (ringtoneStopped && userStoppedNotifications) mediaRepository.stopRingtone(false)
        else {
            mediaRepository.stopRingtone(userStoppedNotifications)
            if (userStoppedNotifications) ringtoneStopped = true
        }

    }


    /**
     * Acts only while pending, so a second tap after the status has changed does nothing.
     */
    fun acceptDaltaTia() {
        if (currentState.status is PendingProposal) {
            val answerTime = (System.currentTimeMillis() - startedAt) / 1000F
            analyticsAgent.reportAcceptedDaltaTia(answerTime)
            val currentDriverLocation = driverLocationRepository.getCachedLocation()
            // sendDaltaTiaAcceptance moves this to Loading right away, which in turn cancels
            // alerts and the timeout.
            applyState { copy(status = AcceptedProposal(finalizationStatus = Idle)) }
            sendDaltaTiaAcceptance()
        }
    }

    /**
     * By default the rejection is a successful one; the failed-acceptance path passes a Failed
     * status instead. Because applyState runs before cancelDaltaTia, onStateUpdated sees the new
     * status first.
     */
    private fun rejectDaltaTia(newStatus: ProposalState = RejectedProposal(Loaded(Unit))) {
        val status = currentState.status
        // only a pending proposal or an acceptance still being sent can be rejected
        if (status is PendingProposal || (status is AcceptedProposal && status.finalizationStatus is Loading)) {
            applyState { copy(status = newStatus) }
            cancelDaltaTia()
        }
    }

    fun stopNotificationsForUser() = stopAlerts(userStoppedNotifications = true)

    /**
     * Leaves the status unchanged; rejectDaltaTia and onStateUpdated call it when Loading starts.
     */
    fun cancelDaltaTia() {
        stopAlerts(userStoppedNotifications = false)
        proposalJob?.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // The listener starts before the timeout, so an Empty status that arrives early can still
        // reject the pending proposal.
        listenToDataStoreChanges()
        sendDaltaTiaShown()
        // The job is kept so cancelDaltaTia can stop the review timeout.
        proposalJob = startDaltaTia()
    }

    /**
     * Only the Empty status has an effect; the code switches to the UI dispatcher before it reads
     * and changes the state, and every other status is ignored.
     */
    private fun listenToDataStoreChanges() {
        launch {
            withContext(bgDispatcher()) {
                daltaTiaDataStore.proposalStatusFlow.collect { dataStoreStatus ->
                    when (dataStoreStatus) {
                        DaltaTiaStatus.Empty -> {
                            withContext(uiDispatcher()) {
                                if (currentState.status is PendingProposal) {//means accept or reject not called yet
                                    rejectDaltaTia(RejectedProposal(Loaded(Unit)))
                                }
                            }
                        }
                        is DaltaTiaStatus.InProgress -> {

                        }
                        is DaltaTiaStatus.Accepting -> {

                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * A failure here is only printed and never reaches the view state.
     */
    private fun sendDaltaTiaShown() {
        launch {
            val result = withContext(bgDispatcher()) {
                runCatching {
                    // The callback-style driveProposalShown gets the continuation directly and
                    // resumes it itself.
                    suspendCoroutineUninterceptedOrReturn<Unit> { driveProposalShownUseCase.driveProposalShown(daltaTia, it) }
                }
            }
            result.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * Sets Loading first, which triggers onStateUpdated to cancel the alerts and the timeout
     * before the network call starts.
     */
    fun sendDaltaTiaAcceptance() = launch {
        applyState { copy(status = AcceptedProposal(finalizationStatus = Loading)) }
        val result = withContext(bgDispatcher()) {
            runCatching {
                sendDaltaTiaAccept.acceptDaltaTia(daltaTia = currentState.daltaTia)
            }
        }
        if (result.exceptionOrNull() == null) {
            val acceptResult = result.getOrThrow()
            // A success stores the drive paired with the upcoming drive as the Loaded value.
            applyState { copy(status = AcceptedProposal(finalizationStatus = Loaded(acceptResult.drive to acceptResult.upcomingDrive))) }
        } else {
            val error = result.exceptionOrNull()!!
            error.printStackTrace()
            withContext(uiDispatcher()) {
                // The status is still AcceptedProposal(Loading) here, which rejectDaltaTia
                // accepts, so a failed acceptance becomes a rejection that carries the error.
                rejectDaltaTia(RejectedProposal(Failed(throwable = error, title = error.error()?.message)))
            }
        }
    }

    /**
     * The timeout calls this; it rejects only a proposal that is still pending.
     */
    fun sendForceRejection() {
        if (currentState.status is PendingProposal) {
            rejectDaltaTia()
        }
    }

    /**
     * Passes the question to the hint service without caching the answer.
     */
    fun canShowTutorial(daltaTiaButton: TutorialKey.LocalizedKey.DaltaTiaButton): Boolean {
        return supportRepository.canShowHint(daltaTiaButton)
    }

    /**
     * Marks the single button hint as viewed; runCatching swallows any failure.
     */
    fun shownTutorial(daltaTiaButton: TutorialKey.LocalizedKey.DaltaTiaButton) {
        launch {
            runCatching {
                withContext(bgDispatcher()) {
                    supportRepository.viewTutorialHints(mutableListOf(daltaTiaButton))
                }
            }
        }
    }

    /**
     * A proposal that is still pending or still being accepted is rejected on teardown, which also
     * stops the alerts and the timer; any other status is left as it is.
     */
    override fun onCleared() {
        rejectDaltaTia()
        super.onCleared()
    }

    override fun onStateUpdated(currentState: DaltaTiaViewState) {
        super.onStateUpdated(currentState)
        val status = currentState.status
        // For example, AcceptedProposal(Loading), set by sendDaltaTiaAcceptance, leads to
        // cancelDaltaTia on this path.
        if (status is FinalizableProposal) {
            if (status.finalizationStatus is Loading) {
                cancelDaltaTia()
            }
            if (status is RejectedProposal) {
                // rejectDaltaTia acts only on pending or loading-accepted states, so a
                // rejected state is not applied again.
                rejectDaltaTia()
            }
        }
    }

    /**
     * The daltaTiaStartedAt value is set when the initial state is built and is used only to work
     * out the remaining time.
     */
    data class DaltaTiaViewState(
        val daltaTia: DaltaTia,
        val status: ProposalState,
        val driverLocation: DriverLocation,
        val isShowingOriginInDaltaTia: Boolean,
        val daltaTiaStartedAt: Long
    ) {
        /**
         * With reviewingTime 20000 ms and 5000 ms gone, this gives 15000; the result drops below
         * zero once the review time has passed.
         */
        fun remainingProposalTime(): Long =
            daltaTia.reviewingTime - (System.currentTimeMillis() - daltaTiaStartedAt)
    }
}
