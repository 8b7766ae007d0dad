package app.ui2

import app.viewmodel.BaseViewModel
import app.drive.data.TraversedDistanceService
import app.json.error
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import app.paging.ResourceIdle
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.CompetitorTraversedDistance
import taxi.tap30.driver.core.entity.PetrolBurnCoefficient

/**
 * Keeps the traversed-distance screen state, loads the distance config and stored distance, turns
 * live distance readings into a petrol-income estimate, and sends those readings back to the
 * service after a pause.
 */
class TraversedDistanceViewModel(private val traversedDistanceRepository: TraversedDistanceService) :
    BaseViewModel<TraversedDistanceViewModel.State>(TraversedDistanceViewModel.State()) {
    /**
     * Conflated, so it holds only the newest reading. calculateUserGasRevenue writes to it, and
     * the collector in listenToUserRevenueUpdates reads from it.
     */
    private val distanceUpdates = ConflatedBroadcastChannel<Double>()

    fun getTraversedDistance() {

        // A call made while a load is still running returns here, so overlapping requests never
        // start.
        if (currentState.traverseState is Loading) return
        applyState { copy(traverseState = Loading) }
        launch {

            withContext(bgDispatcher()) {
                runCatching {
                    val config = traversedDistanceRepository.getConfig()

                    // When the feature is off, the state becomes Loaded with DisabledDistanceData
                    // and the stored distance is never fetched. calculateUserGasRevenue then
                    // returns all zeros.
                    if (config.isEnabled.not()) {
                        applyState { copy(traverseState = Loaded(DistanceData.DisabledDistanceData)) }
                        return@runCatching
                    }

                    val traversedDistance =
                        traversedDistanceRepository.getTraversedDistance().traversedDistance

                    // The values from both service calls are applied together, so a single Loaded
                    // state carries the config and the distance text.
                    withContext(uiDispatcher()) {

                        applyState {
                            copy(
                                traverseState = Loaded(
                                    DistanceData.EnabledDistanceData(
                                        distance = traversedDistance.value,
                                        previewTitle = traversedDistance.previewTitle,
                                        previewDescription = traversedDistance.previewDescription,
                                        title = traversedDistance.title,
                                        description = traversedDistance.description,
                                        petrolBurnCoefficient = config.petrolBurnCoefficient,
                                        petrolPrice = config.petrolPrice
                                    )
                                )
                            )
                        }
                    }
                }
            }.onFailure { error ->
                error.printStackTrace()

                // An exception from either service call ends in Failed, which holds the throwable
                // and the message that error() extracts, if it finds one.
                applyState { copy(traverseState = Failed(error, error.error()?.message)) }
            }
        }
    }

    fun listenToUserRevenueUpdates() {
        launch {
            // debounce(1000) passes a reading on only after one second with no newer value, so a
            // burst of readings submits just the last one.
            distanceUpdates.asFlow().debounce(1000).collect { distance ->
                launch {
                    withContext(bgDispatcher()) {
                        // A failed submit is caught here and dropped, so the collector keeps
                        // running.
                        runCatching {
                            traversedDistanceRepository.submitTraversedDistance(
                                CompetitorTraversedDistance(distance)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Total distance is the loaded distance plus latestDistance. Litres are that total times the
     * burn coefficient, and income is litres times petrolPrice. For example, 10 + 2 = 12, then 12
     * × 0.1 = 1.2 litres, then 1.2 × 3 = 3.6.
     */
    fun calculateUserGasRevenue(
        latestDistance: Double,

        isHybrid: Boolean
    ): TraversedDistanceIncome {
        // The reading is queued for submission even when no enabled data is loaded.
        distanceUpdates.offer(latestDistance)
        // Only a Loaded state holding EnabledDistanceData gives a value. Idle, Loading, Failed and
        // Disabled all fall through to the zero result.
        val distanceData = (currentState
            .traverseState as? Loaded<DistanceData>)
            ?.data as? DistanceData.EnabledDistanceData

        return distanceData?.let {
            val totalDistance = it.distance + latestDistance
            val petrolUsedInLiter =
                totalDistance * when (isHybrid) {
                    true -> it.petrolBurnCoefficient.hybrid
                    else -> it.petrolBurnCoefficient.normal
                }
            val totalIncome = petrolUsedInLiter * it.petrolPrice


            TraversedDistanceIncome(
                totalDistance = totalDistance,
                gasEquivalent = petrolUsedInLiter,
                totalIncome = totalIncome
            )
        } ?: TraversedDistanceIncome(
            totalDistance = 0.0,
            gasEquivalent = 0.0,
            totalIncome = 0.0
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The load starts first, and then the submit collector begins listening for readings.
        getTraversedDistance()
        listenToUserRevenueUpdates()
    }

    sealed class DistanceData {
        data class EnabledDistanceData(
            val distance: Double,
            val previewTitle: String,
            val previewDescription: String,
            val title: String,
            val description: String,
            val petrolBurnCoefficient: PetrolBurnCoefficient,
            val petrolPrice: Double
        ) : DistanceData()

        object DisabledDistanceData : DistanceData()
    }

    data class TraversedDistanceIncome(
        val totalDistance: Double,
        val gasEquivalent: Double,
        val totalIncome: Double
    )

    /**
     * Starts as ResourceIdle, which lets the first getTraversedDistance call get past the Loading
     * guard.
     */
    data class State(val traverseState: Resource<DistanceData> = ResourceIdle)
}
