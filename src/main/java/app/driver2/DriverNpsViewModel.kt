/*
 * Loads a driver's NPS and conduct data into one State object, where each value is a Resource that
 * moves from idle to loading to loaded or failed. The user's profile picture URL is exposed
 * separately as LiveData. Creation starts the feature check, the NPS load and the user listener.
 * Conduct is loaded only when getNpsConduct or refreshNpsConduct is called. Both loaders skip a
 * call while their own field is loading, retry on the background dispatcher and write the result
 * back through applyState. The destination choice reads the flag stored by the feature check.
 */
package app.driver2

import androidx.lifecycle.MutableLiveData
import app.badge2.GetDriverNps
import app.badge2.NpsConductFetcher
import app.course.EnabledFeaturesStore
import app.drive.data.UserStore
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading2
import app.paging.Resource
import app.paging.ResourceIdle
import core.errors.ThrowableParser
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.BaseViewModel
import app.coroutines.CoroutineDispatcherProvider

class DriverNpsViewModel(
    private val getDriverNps: GetDriverNps,
    private val getDriverNpsConduct: NpsConductFetcher,
    private val userDataStore: UserStore,
    private val availableFeaturesDataStore: EnabledFeaturesStore,
    private val errorParser: ThrowableParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<DriverNpsViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Starts idle and only ever changes to Loaded; an emitted user with no profile or no picture
     * URL leaves the last value in place.
     */
    val profilePictureUrlLiveEvent = MutableLiveData<Resource<String>>().apply { value = ResourceIdle }

    override fun onCreate() {
        super.onCreate()
        checkAvailableFeature()
        getNps()
        listenToUserDataStore()
    }

    fun checkAvailableFeature() {
        launch {
            kotlin.runCatching {
                withContext(bgDispatcher()) {
                    // The blocking get runs on the background dispatcher so it cannot stall the
                    // caller's thread; a throw here ends up as Failed in isUserConductAvailable.
                    availableFeaturesDataStore.get().blockingGet().userConduct
                }
            }
                .onSuccess { userConduct ->
                    applyState { currentState.copy(isUserConductAvailable = Loaded(userConduct.enabled)) }
                }
                .onFailure { error ->
                    applyState { currentState.copy(isUserConductAvailable = Failed(error)) }
                }
        }
    }

    fun listenToUserDataStore() {
        launch {
            userDataStore.getUser().collect {
                it.profile?.pictureUrl?.let { profilePictureUrl ->
                    withContext(uiDispatcher()) {
                        profilePictureUrlLiveEvent.value = Loaded(profilePictureUrl)
                    }
                }
            }
        }
    }

    fun getNpsConduct() {
        // Guards against overlapping loads: a second call while conduct is Loading2 returns at
        // once without launching anything.
        if (currentState.conduct is Loading2)
            return
        applyState { copy(conduct = Loading2) }
        launch {
            kotlin.runCatching {
                withContext(bgDispatcher()) {
                    // Up to 3 attempts, waiting 300 ms after each failure
                    var lastError: Exception? = null
                    var attempt = 0
                    while (attempt < 3) {
                        try {
                            // getConduct receives the raw continuation and either returns the
                            // conduct directly or suspends until it resumes that continuation.
                            return@withContext suspendCoroutineUninterceptedOrReturn<DriverNps.Conduct> { getDriverNpsConduct.getConduct(it) }
                        } catch (e: Exception) {
                            // Example: failures on attempts one and two each wait 300 ms; a third
                            // failure rethrows, so up to 600 ms of delay passes before Failed is
                            // set.
                            attempt++
                            if (3 <= attempt) throw e
                            delay(300L)
                            lastError = e
                        }
                    }
                    throw lastError!!
                }
            }
                .onSuccess { loadedConduct ->
                    applyState { copy(conduct = Loaded(loadedConduct)) }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    // Both the raw throwable and its parsed form are kept in Failed.
                    applyState { copy(conduct = Failed(error, errorParser.parse(error))) }
                }
        }
    }

    fun getNps() {
        if (currentState.nps is Loading2)
            return
        applyState { copy(nps = Loading2) }
        launch {
            kotlin.runCatching {
                withContext(bgDispatcher()) {
                    // Up to 3 attempts, waiting 300 ms after each failure
                    var lastError: Exception? = null
                    var attempt = 0
                    while (attempt < 3) {
                        try {
                            return@withContext getDriverNps.getNps()
                        } catch (e: Exception) {
                            attempt++
                            if (3 <= attempt) throw e
                            delay(300L)
                            lastError = e
                        }
                    }
                    throw lastError!!
                }
            }
                .onSuccess { driverNps ->
                    applyState { copy(nps = Loaded(driverNps)) }
                }
                .onFailure { error ->
                    error.printStackTrace()
                    applyState { copy(nps = Failed(error, errorParser.parse(error))) }
                }
        }
    }

    /**
     * Shares getNps's loading guard, so a refresh does nothing while a load is in flight.
     */
    fun refreshNps() = getNps()

    fun refreshNpsConduct() = getNpsConduct()

    fun getDriverNpsDestination() =
        if ((currentState.isUserConductAvailable as? Loaded<Boolean>)?.data == true)
            Outcome.Resolved
        else
            Outcome.Pending

    data class State(
        val isUserConductAvailable: Resource<Boolean> = ResourceIdle,
        val nps: Resource<DriverNps> = ResourceIdle,
        val conduct: Resource<DriverNps.Conduct> = ResourceIdle
    )

}
