/*
 * Connects a developer-settings screen to its stores. On creation it subscribes to logout events
 * and writes a default DeveloperSettingsInfo each time one arrives. approveDriver sends the
 * current user's id to the developer-settings store. Both run in coroutines launched from the view
 * model and switched to the background dispatcher.
 */
package app.drawer

import app.viewmodel.BaseViewModel
import app.coroutines.CoroutineDispatcherProvider
import app.drive.data.DeveloperSettingsStore
import app.drive.data.DriverStatusStore
import app.drive.data.UserSessionStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo

class DeveloperSettingsViewModel(
    private val userRepository: UserSessionStore,
    private val driverStatusDataStore: DriverStatusStore,
    private val developerSettingsRepository: DeveloperSettingsStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Each call to observeDriverLoggedOut launches another collector, so starting it here ties it
     * to creation.
     */
    override fun onCreate() {
        super.onCreate()
        observeDriverLoggedOut()
    }

    // Resets the developer settings on every logout state change.
    fun observeDriverLoggedOut() {
        launch {
            withContext(bgDispatcher()) {
                // consumeAsFlow consumes the returned channel, so it can be collected only once
                // and is cancelled when collection ends.
                driverStatusDataStore.logoutStateChanged()
                    .consumeAsFlow()
                    .collect {
                        developerSettingsRepository.setUserDeveloperSettings(
                            DeveloperSettingsInfo()
                        )
                    }
            }
        }
    }

    fun approveDriver() {
        launch {
            withContext(bgDispatcher()) {
                // Failures are caught and ignored.
                runCatching {
                    // getUser runs inside runCatching too, so a failure to load the user is
                    // swallowed like an approval error.
                    developerSettingsRepository.approveDriver(userRepository.getUser().id)
                }
            }
        }
    }
}
