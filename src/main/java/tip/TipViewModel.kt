/*
 * Keeps the tip state of a driver screen: it loads a tip summary into State with retries, and
 * fetches today's tip income to announce when the driver's status changes. On creation it reads
 * the tip config, and only when that config is enabled does it load the summary and start two
 * collectors. Today's income goes out through a single-shot event only when it differs from the
 * value recorded as shown. That value is kept in a Gson-backed preference and cleared on logout.
 * updateTipOfflineStatus reads the summary from the current state, so it needs an earlier
 * successful load.
 */
package tip

import app.core.utils.SingleLiveEvent
import app.core.utils.zipWithNext
import app.course.EnabledFeaturesStore
import app.drive.data.DriverStatusStore
import app.dto.TipConfig
import app.json.error
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import app.paging.ResourceIdle
import app.tip.GetTipSummary
import app.tip.GetTodayTipIncome
import app.viewmodel.StatefulViewModel
import com.google.gson.Gson
import core.prefs.GsonPreference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.TipSummary
import taxi.tap30.driver.core.entity.TodayTipIncome

class TipViewModel constructor(
    private val getTodayTipIncome: GetTodayTipIncome,
    private val getTipSummary: GetTipSummary,
    private val driverStatusDataStore: DriverStatusStore,
    private val enabledFeaturesDataStore: EnabledFeaturesStore,
    gson: Gson
) : StatefulViewModel<TipViewModel.State>(State()) {
    val todayTipIncomeLiveData: SingleLiveEvent<Resource<TodayTipIncome>> = SingleLiveEvent()
    private val todayTipIncomeStore =
        GsonPreference(
            gson,
            "tip_data",
            TodayTipIncome(0, TimeEpoch(0), ""),
            TodayTipIncome::class.java
        )
    /**
     * Reads and writes go through todayTipIncomeStore; the view sets it with shownTodayTipIncome
     * after showing an income.
     */
    var showedTodayTipIncome: TodayTipIncome? by todayTipIncomeStore
    /**
     * Holds the latest summary load so a new request can cancel the one still running.
     */
    private var updateJob: Job? = null

    data class State(
        val tipSummary: Resource<TipSummary> = ResourceIdle
    )

    override fun onCreate() {
        super.onCreate()
        /**
         * getTipConfig yields null on any failure, so a missing or failing config leaves the
         * feature off.
         */
        if (getTipConfig()?.run { enable } == true) {
            getTipSummary()
            listenToDriverChangeStatus()
        }
    }

    fun shownTodayTipIncome(todayTipIncome: TodayTipIncome) {
        showedTodayTipIncome = todayTipIncome
    }

    fun updateTipRequested() {
        getTipSummary()
    }

    fun updateTipOfflineStatus() {
        launch {
            withContext(bgDispatcher()) {
                runCatching {
                    // The !! throws when no summary has loaded yet, and runCatching turns that
                    // into the failure branch.
                    getTodayTipIncome.execute(
                        currentState.tipSummary.data!!
                    )
                }
            }
                .onSuccess { todayTipIncome ->
                    if (showedTodayTipIncome != todayTipIncome) {
                        withContext(uiDispatcher()) {
                            todayTipIncomeLiveData.value = Loaded(todayTipIncome)
                        }
                    }
                }
                .onFailure {
                    it.printStackTrace()
                    withContext(uiDispatcher()) {
                        currentState.copy(tipSummary = ResourceIdle)
                    }
                }
        }
    }

    fun listenToDriverChangeStatus() {
        launch {
            // On logout the summary is reset and the shown income cleared, so the next session
            // announces its income again.
            driverStatusDataStore.logoutStateChanged().consumeAsFlow().collect { logoutState ->
                if (logoutState) {
                    applyState {
                        it.copy(
                            tipSummary = ResourceIdle
                        )
                    }
                    showedTodayTipIncome = null
                }
            }
        }

        launch {
            try {
                // zipWithNext pairs each status with the one before it. For example, Offline then
                // Online gives (Offline, Online), and that pair triggers the announcement check
                // below.
                driverStatusDataStore.getDriverStatus().zipWithNext().collect { currentFlex ->
                    val currentStatus = currentFlex.second
                    val lastStatus = currentFlex.first
                    // Reloads only on entering Driving, not on each emission while still driving.
                    if (currentStatus is DriverStatus.Online.Driving && lastStatus !is DriverStatus.Online.Driving) {
                        getTipSummary()
                    }

                    if (currentStatus is DriverStatus.Online && lastStatus is DriverStatus.Offline) {
                        getTipConfig()?.let {
                            if (it.showAnnouncement && it.enable) {
                                updateTipOfflineStatus()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This catch covers only the status collection; the logout collector above has no
                // handler of its own.
                e.printStackTrace()
            }
        }
    }

    /**
     * method to get the new tip summary data
     * the request is tried up to three times, waiting 3 seconds between attempts
     */
    private fun getTipSummary() {
        // Cancelling first means a slow older request cannot overwrite the state of a newer one.
        updateJob?.cancel()
        updateJob = launch {
            applyState { currentState.copy(tipSummary = Loading) }
            withContext(bgDispatcher()) {
                runCatching {
                    val count = 3
                    val delayMillis = 3000L
                    var counter = 0
                    var error: Exception? = null
                    // With count 3, attempts one and two fail, each followed by a 3000 ms wait,
                    // and the third failure is rethrown. That gives at most three calls and six
                    // seconds of waiting.
                    while (counter < count) {
                        try {
                            // Calls the suspending execute with this coroutine's continuation
                            // directly; a success leaves the whole runCatching block at once.
                            return@runCatching suspendCoroutineUninterceptedOrReturn<TipSummary> { getTipSummary.execute(it) }
                        } catch (e: Exception) {
                            error = e
                            counter++
                            if (count <= counter) {
                                throw e
                            }
                            delay(delayMillis)
                        }
                    }
                    throw error!!
                }
            }
                .onSuccess { tipSummary ->
                    applyState {
                        currentState.copy(tipSummary = Loaded(tipSummary))
                    }
                }
                .onFailure {
                    it.printStackTrace()
                    // The failure keeps the throwable, and its title comes from error() on it,
                    // which may be null.
                    applyState { _ ->
                        currentState.copy(
                            tipSummary = Failed(
                                throwable = it,
                                title = it.error()?.message
                            )
                        )
                    }
                }
        }
    }

    private fun getTipConfig(): TipConfig? {
        return runCatching {
            // blockingGet blocks the calling thread until the store answers, and an error there
            // becomes null.
            enabledFeaturesDataStore.get().blockingGet().tipConfig
        }.getOrNull()
    }
}
