package app.presenter

import core.mvp.BasePresenter
import app.error.ErrorMessageParser
import driver.ui.DriverHomeView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.Error
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus
import taxi.tap30.driver.core.entity.Heatmap
import timber.log.Timber

typealias DriverHomeViewRunner = (DriverHomeView) -> Unit

class DashboardPresenter : BasePresenter<DriverHomeView>() {

    /**
     * The `=` before braces makes this return a lambda, so the view is touched only when the
     * lambda is later invoked with one.
     */
    private fun showHeatmap(heatmap: Heatmap) = { v: DriverHomeView -> v.showHeatmap(heatmap) }

    private fun showActiveFavoriteDestination(status: FavoriteDestinationStatus) = {
        it: DriverHomeView ->
        it.hidePickFavoriteDestination()
        it.showActiveFavoriteDestination(status.startTime, status.endTime, status.favoriteDestination)
    }

    private fun showDriverDevLocation(info: DeveloperSettingsInfo) = { v: DriverHomeView -> v.showDriverDevLocation(info.lat, info.lon) }

    private fun showError(error: Error): DriverHomeViewRunner = {
        if (error.code == ErrorMessageParser.NEGATIVE_CREDIT_ERROR_CODE) {
            it.showNegativeCreditError(error.message)
            it.updateMyLocationButtonState(DriverStatus.Offline)
        } else it.showError(error.message)
    }

    private val showNetworkError: DriverHomeViewRunner = { it.showNetworkError() }

    private val checkSystemAlertPermission: DriverHomeViewRunner = { it.checkSystemAlertPermission() }

    private fun hideLoyalty(): DriverHomeViewRunner = { it.hideLoyaltyAlert() }

    /**
     * Passes only when the loyalty feature is enabled.
     */
    private class LoyaltyEnabledPredicate : Predicate<EnabledFeatures> {
        override fun test(t: EnabledFeatures): Boolean {
            return t.loyalty
        }

    }

    private val disableMockLocation = { it: DriverHomeView -> it.toggleShowShouldPickMockLocation(false) }
    private val enableMockLocation = { it: DriverHomeView -> it.toggleShowShouldPickMockLocation(true) }

    private val unusualUserBlockEvent = Consumer<Throwable> { Timber.d("Unusual error occurred, could not get UserBlockEvent... $it") }

    /**
     * Same two hides as hideFavoriteDestinations, but run in the opposite order.
     */
    private val updateFavoriteDestinations: DriverHomeViewRunner = {
        it.hideActiveFavoriteDestination()
        it.hidePickFavoriteDestination()
    }

    private val hideFavoriteDestinations: DriverHomeViewRunner = {
        it.hidePickFavoriteDestination()
        it.hideActiveFavoriteDestination()
    }

    private val emptyAction = Action {}

    private val error = Consumer<Throwable> { it.printStackTrace() }

    fun getUnseenVideoCount() {
        launch {
            onBg {
                // On failure the view receives no count; the error is only printed.
                runCatching { videoRepository.getUnseenVideoCount() }
                    .fold({ count ->
                        onUI {
                            defer { it.showUnseenVideoCount(count) }
                        }
                    }, { it.printStackTrace() })
            }
        }
    }

    // Refreshes favorite destinations when the driver becomes idle and keeps the view in sync with every status change
    private fun listenToDriverOnlineStatusBus() {
        launch {
            // An exception from the status flow is caught here and ends the collection, and the
            // view is never told.
            runCatching {
                driverStatusRepository.getDriverStatus().collect { status ->
                    onUI {
                        // Online drivers who are not Idle leave the state unchanged; any status
                        // that is not Online sets it to Inactive.
                        if (status is DriverStatus.Online) {
                            if (status is DriverStatus.Online.Idle) {
                                fetchFavoriteDestinationsStatus()
                            }
                        } else {
                            updateState(State.Inactive)
                        }
                        defer { view ->
                            view.updateMyLocationButtonState(status)
                            view.updateDriverOnlineStatus(status)
                        }
                    }
                }
            }
        }
    }

}
