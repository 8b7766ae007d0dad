/*
 * Runs the screen where a driver rates the rides of a drive. Its state holds the drive, a rating
 * state per ride, the drive to go to next, the proposal status and the survey questions. onCreate
 * starts three coroutines that keep that state in step with the proposal status, the drive stream
 * and this drive's survey. sendRate moves one ride's entry to InProgress and then to Rated or
 * RateFailed, and on success swaps in the drive that the use case returns. Parsed failure messages
 * also go to the view through errors.
 */
package drive.rating

import app.drive.data.DriveDataSource
import app.drive.data.TutorialHintService
import app.dto.QuestionResponseDto
import core.errors.ThrowableParser
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDirectionProvider
import proposal.RideProposalDataStore
import survey.api.SurveyRepository
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.DaltaTiaStatus
import taxi.tap30.driver.core.entity.isComplete
import taxi.tap30.driver.core.entity.needsRating
import app.tutorial.TutorialKey
import app.core.utils.SingleLiveEvent
import app.viewmodel.BaseViewModel

internal class RateDriveViewModel(
    private val drive: Drive,
    nextDrive: Drive?,
    private val rateDriveRide: RateDriveUseCase,
    private val supportRepository: TutorialHintService,
    private val errorParser: ThrowableParser,
    private val driverGetTripNavigationDirection: NavigationDirectionProvider,
    private val daltaTiaDataStore: RideProposalDataStore,
    private val driveRepository: DriveDataSource,
    private val surveyRepository: SurveyRepository
) : BaseViewModel<RateDriveViewModel.State>(
    State(
        drive = drive,
        upcomingDrive = nextDrive
    )
) {
    /**
     * Set only on sendRate's failure path, with the same parsed message that is stored in that
     * ride's RateFailed entry.
     */
    internal val errors = SingleLiveEvent<String>()

    fun loadSurveys() {
        launch {
            // A failed fetch is only printed, so questions stay at their empty default.
            runCatching {
                withContext(bgDispatcher()) {
                    surveyRepository.getSurvey(drive.id)
                }
            }.onSuccess { questionnaire ->
                applyState {
                    it.copy(questions = questionnaire.questions)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun listenToProposalChanges() {
        launch {
            daltaTiaDataStore
                .getProposalStatusFlow()
                .collect {
                    // Each emitted status overwrites the previous one, and no history is kept.
                    applyState { state ->
                        state.copy(daltaTiaStatus = it)
                    }
                }
        }
    }

    fun listenToDriveUpdates() {
        launch {
            withContext(bgDispatcher()) {
                // Collection runs on the background dispatcher, and each update hops to the UI
                // dispatcher before it touches state.
                driveRepository.currentDrivesStream.consumeAsFlow().collect { latestDrive ->
                    withContext(uiDispatcher()) {
                        // Example: if the stream's upcoming drive is complete and its current
                        // drive has the rated drive's id, upcomingDrive becomes null.
                        applyState { state ->
                            // Prefer an unfinished upcoming drive, else the current drive if it differs from the rated one
                            state.copy(
                                upcomingDrive = latestDrive.upcomingDrive?.let { if (it.isComplete()) null else it }
                                    ?: latestDrive.drive.takeIf { it.id != state.drive.id }
                            )
                        }
                    }
                }
            }
        }
    }

    fun getNextTripNavigationDirection(): NavigationDirectionProvider.NavigationDirection? {
        // Reads state at call time, so the answer follows the latest drive update and any survey
        // questions loaded so far.
        return driverGetTripNavigationDirection.getNavigationDirection(currentState.drive, currentState.upcomingDrive, currentState.questions)
    }

    override fun onCreate() {
        super.onCreate()
        // These are three separate launches, and none waits for another to finish.
        listenToProposalChanges()
        listenToDriveUpdates()
        loadSurveys()
    }

    fun sendRate(score: RideRate, rating: Int, rideId: RideId, driveId: String) {
        // If in progress, ignore
        if (currentState.ratings[rideId] is InProgress)
            // Drops repeat requests only while this ride's request is pending, so Rated and
            // RateFailed rides can be sent again.
            return

        launch {
            applyState {
                // Copies the map before writing, so the previous state's map is never changed.
                it.copy(ratings = it.ratings.toMutableMap().also { map ->
                    map[rideId] = InProgress(rideId = rideId, rate = score)
                })
            }
            withContext(bgDispatcher()) {
                // runCatching sits inside withContext, so a thrown error becomes a Result and
                // onSuccess or onFailure handles it back on the launching context.
                runCatching {
                    rateDriveRide.execute(
                        RateDriveUseCase.RateDriveRideParams(
                            rideId = rideId,
                            driveId = driveId,
                            driverRideRating = score
                        )
                    )
                }
            }.onSuccess { newDrive ->
                applyState {
                    // isRateCompleted follows needsRating on the returned drive, not the local
                    // ratings map.
                    it.copy(
                        drive = newDrive,
                        ratings = it.ratings.toMutableMap().also { map ->
                            map[rideId] = Rated(rideId = rideId, rate = score)
                        },
                        isRateCompleted = !newDrive.needsRating
                    )
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                applyState {
                    // Parsed once so that the stored RateFailed entry and the errors event carry
                    // the same text.
                    val message = errorParser.parse(throwable)
                    it.copy(
                        ratings = it.ratings.toMutableMap().also { map ->
                            map[rideId] = RateFailed(
                                rideId = rideId,
                                rate = score,
                                exception = throwable,
                                errorMessage = message
                            )
                        }
                    ).also {
                        errors.value = message
                    }
                }
            }
        }
    }

    fun shownTooltip(daltaTiaButton: TutorialKey.LocalizedKey) {
        launch {
            runCatching {
                withContext(bgDispatcher()) {
                    // The outcome is discarded, because runCatching swallows any failure.
                    supportRepository.viewTutorialHints(mutableListOf(daltaTiaButton))
                }
            }
        }
    }

    /**
     * The ratings default is built only from the constructor's drive. A later drive swap in
     * sendRate does not rebuild it.
     */
    data class State(
        val drive: Drive,
        val upcomingDrive: Drive?,
        val ratings: Map<RideId, EntityRateState> = defaultRatings(drive),
        val isRateCompleted: Boolean = false,
        val daltaTiaStatus: DaltaTiaStatus = DaltaTiaStatus.Empty,
        val questions: List<QuestionResponseDto> = emptyList()
    ) {
        companion object {
            fun defaultRatings(drive: Drive): Map<RideId, EntityRateState> {
                // Gives one NotRated per ride, keyed by ride id. A drive with no rides yields an
                // empty map, and duplicate ids collapse so that the last one wins.
                return drive.rides.map { ride -> ride.id to NotRated(ride.id) }.toMap()
            }
        }
    }
}
