/*
 * Mirrors the driver's online status onto the attached view and handles the location permission
 * result. Each view attach starts collecting the status store's flow on a background context. Each
 * emitted status is switched to the UI context and passed through defer to show online or offline.
 * A granted permission resolves a shared promise, which onDestroyed resets before the base cleanup
 * runs.
 */
package app.presenter

import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import core.mvp.BasePresenter
import driver.ui.OnlineStatusView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.utils.Promise

class StatusTogglePresenter(
    driverRepository: DriverRepository,
    private val driverStatusDataStore: DriverStatusStore
) : BasePresenter<OnlineStatusView>() {

    private val locationPermissionPromise = Promise<Unit>()

    fun listenToDriverStatus() {
        launch {
            onBg {
                driverStatusDataStore.getDriverStatus().collect { driverStatus ->
                    onUI {
                        defer {
                            if (driverStatus is DriverStatus.Online) {
                                it.showOnlineStatus()
                            } else {
                                it.showOfflineStatus()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyed() {
        locationPermissionPromise.reset()
        super.onDestroyed()
    }


    /**
     * A denial leaves the promise unresolved and instead asks the view, if one is present, to
     * close the app.
     */
    fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            locationPermissionPromise.resolve(Unit)
        } else {
            defer {
                view?.closeApp()
            }
        }
    }

    override fun onViewAttached(view: OnlineStatusView) {
        super.onViewAttached(view)
        listenToDriverStatus()
    }
}
