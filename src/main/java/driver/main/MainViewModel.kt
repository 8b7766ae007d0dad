/*
 * On creation, the view model streams ride proposals from the repository into a one-shot event and
 * listens to the error bus. Each time the bus emits and the user is not authenticated, it sets a
 * login-check signal. Calling navigatedToLogin clears that signal.
 */
package driver.main

import androidx.lifecycle.MutableLiveData
import app.bus.CacheStore
import app.core.utils.SingleLiveEvent
import app.drive.data.DriverStatusStore
import app.usecase.AuthenticationChecker
import proposal.RideProposalRepository
import app.coroutines.CoroutineDispatcherProvider
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.DaltaTia

class MainViewModel(
    dispatcherProvider: CoroutineDispatcherProvider,
    private val isUserAuthenticated: AuthenticationChecker,
    private val userErrorBus: CacheStore,
    private val getRideProposalsFlow: RideProposalRepository,
    private val driverStatusDataStore: DriverStatusStore
) : BaseViewModel<Unit>(Unit, dispatcherProvider) {

    val rideProposals: SingleLiveEvent<DaltaTia> =
        SingleLiveEvent()

    val loggedOutChannel get() = driverStatusDataStore.logoutStateChanged()

    val needToCheckLoginStatus: MutableLiveData<Unit> =
        MutableLiveData()

    fun navigatedToLogin() {
        // Setting null rather than Unit lets observers tell a handled login request from a pending
        // one.
        needToCheckLoginStatus.value = null
    }

    override fun onCreate() {
        super.onCreate()


        launch {

            withContext(bgDispatcher()) {
                getRideProposalsFlow
                    .getRideProposalsFlow()
                    .collect {
                        // Collection runs on the background dispatcher, so each emission switches
                        // back to the UI dispatcher before the event is set.
                        withContext(uiDispatcher()) { rideProposals.value = it }
                    }
            }
        }
        val disposable = userErrorBus.toObservable()
            .subscribe({
                // Any bus emission triggers the check, whatever it carries, but only an
                // unauthenticated user raises the login request.
                if (shouldNavigateToLogin()) {
                    needToCheckLoginStatus.value = Unit
                }
            }, {
                // errors from the bus are ignored
            })

        addSubscription(disposable)
    }

    fun shouldNavigateToLogin(): Boolean {
        return !isUserAuthenticated.execute()
    }
}
