/*
 * Calls the launcher's start() each time the repository reports the app lifecycle state as
 * FOREGROUND. onStart begins this by launching a listener coroutine, and every other state is
 * ignored.
 */
package app.driver.rideoverlay

import app.drive2.CoroutineComponent
import app.drive.data.AppStateRepository
import kotlinx.coroutines.launch
import launcher.PendingIntentLauncher
import taxi.tap30.driver.core.entity.AppLifecyleState

class AppLifecycleMicroService(
    private val appRepository: AppStateRepository,
    private val serviceStarter: PendingIntentLauncher
) : CoroutineComponent() {
    override fun onStop() {

    }

    override fun onStart() {
        launchLifecycleListener()
    }

    /**
     * Starts the service every time the app comes to the foreground.
     */
    fun launchLifecycleListener() = launch {
        // Each FOREGROUND value received triggers start() again, so repeated foreground states
        // mean repeated starts.
        for (state in appRepository.appLifecycleState) {
            when (state) {
                AppLifecyleState.FOREGROUND -> {
                    serviceStarter.start()
                }
                else -> {
                }
            }
        }
    }

}
