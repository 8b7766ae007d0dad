/*
 * Keeps a rewards view state in step with a rewards data source. On creation it fetches rewards
 * with retries, subscribes to the source's update stream and watches driver status to refetch
 * after a ride. All three paths write the same userRewards field through applyState, so the latest
 * write wins.
 */
package reward

import app.dto.QuestReward
import app.drive.data.DriverStatusStore
import app.json.error
import app.paging.Failed
import app.paging.Loaded
import app.paging.Resource
import app.paging.ResourceIdle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.DriverStatus
import app.viewmodel.BaseViewModel

class RewardViewModel constructor(
    private val rewardRepository: RewardsDataSource,
    private val driverStatusDataStore: DriverStatusStore
) : BaseViewModel<RewardViewModel.ViewState>(initialState = ViewState()) {

    internal var initialJob: Job = Job()

    /**
     * Starts as ResourceIdle and stays so until the first fetch or update arrives.
     */
    data class ViewState(val userRewards: Resource<List<QuestReward>> = ResourceIdle)

    fun getRewards() {
        launch {
            withContext(bgDispatcher()) {
                runCatching {
                    // Up to three attempts, rethrowing the last failure
                    val count = 3
                    // With a zero delay the attempts run back to back.
                    val delayMillis = 0L
                    var counter = 0
                    var lastError: Exception? = null
                    while (counter < count) {
                        try {
                            // Returning from the runCatching lambda hands the list to onSuccess
                            // and skips any remaining attempts.
                            return@runCatching rewardRepository.getUserRewards()
                        } catch (e: Exception) {
                            lastError = e
                            counter++
                            if (count > counter) {
                                delay(delayMillis)
                            } else {
                                throw e
                            }
                        }
                    }
                    throw lastError!!
                }.onSuccess { result ->
                    applyState { copy(userRewards = Loaded(result)) }
                }.onFailure { error ->
                    error.printStackTrace()
                    // The message given to Failed is null whenever error() yields null.
                    applyState { copy(userRewards = Failed(error, error.error()?.message)) }
                }
            }
        }
    }

    fun observeUserRewards() {
        launch {
            withContext(bgDispatcher()) {
                // Each emitted list replaces the state as Loaded, so an update can overwrite an
                // earlier Failed result.
                rewardRepository.getUserRewardsUpdatesFlow().collect { result ->
                    applyState { copy(userRewards = Loaded(result)) }
                }
            }
        }
    }

    fun observeDriverStatus() {
        launch {
            // The flag is local to this collector, so each call to observeDriverStatus tracks
            // rides on its own.
            var hasFinishedRide = false
            driverStatusDataStore.getDriverStatus().collect {
                // Note a ride while Driving; refetch once when the status leaves Driving, so each
                // finished ride fires exactly one getRewards call.
                if (it is DriverStatus.Online.Driving)
                    hasFinishedRide = true
                else if (hasFinishedRide) {
                    hasFinishedRide = false
                    // getRewards launches its own coroutine, so its retries do not hold up this
                    // collector.
                    getRewards()
                }
            }
        }
    }

    /**
     * Each of the three calls launches its own coroutine, so they run side by side and none waits
     * for another.
     */
    override fun onCreate() {
        super.onCreate()
        getRewards()
        observeUserRewards()
        observeDriverStatus()
    }
}
