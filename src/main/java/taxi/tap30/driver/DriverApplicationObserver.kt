package taxi.tap30.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.drive.data.AppStateRepository
import taxi.tap30.driver.core.entity.AppLifecyleState

/** Tells the app state whenever the whole app comes to the foreground or goes to the background. */
class DriverApplicationObserver(private val appStateRepository: AppStateRepository) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> appStateRepository.updateAppLifecycleState(AppLifecyleState.FOREGROUND)
            Lifecycle.Event.ON_STOP -> appStateRepository.updateAppLifecycleState(AppLifecyleState.BACKGROUND)
            else -> Unit
        }
    }
}
