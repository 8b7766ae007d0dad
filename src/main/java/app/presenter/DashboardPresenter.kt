package app.presenter

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.MessageEvent
import timber.log.Timber
import ui.DashboardView

/**
 * Presenter for dashboard (the page which has map and favorite destination selection)
 */
@UseExperimental(ExperimentalCoroutinesApi::class, ObsoleteCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class DashboardPresenter {
	private fun observeUnseenVideoCount() {
		launch {
			runCatching {
				onBg {
					for (unseenVideoCount in supportRepository.observeUnseenVideoCountUpdates()) {
						onUI {
							defer {
								// The count is shown only when more than 8 hours have passed since unSeenVideoTime
								val dismissedRecently = ((System.currentTimeMillis() - dismissNotificationTimer.unSeenVideoTime) <= 28800000L)
								if (!dismissedRecently) {
									it.showUnreadVideoCount(unseenVideoCount)
								}
							}
						}
					}
				}
			}
		}
	}

	private suspend fun deferUnreadVideoCount(unseenVideoCount: Int) = onUI {
		defer {
			it.showUnreadVideoCount(unseenVideoCount)
		}
	}

	private fun deferShowHeatmap(heatmap: Heatmap) = defer {
		it.showHeatmap(heatmap)
	}

	private fun deferCentralizeDriverLocation(location: DriverLocation) = defer {
		it.centralizeDriverLocationOnMap(location.tap30Location)
		handleHeatmapStuff(location.tap30Location)
	}

	private fun deferNavigateToMyLocation(location: DriverLocation) = defer {
		it.navigateToMyLocationPosition(location.tap30Location)
	}

	private fun deferShowBackgroundCheckAlert(backgroundInfo: DriverBackgroundInfo) = defer {
		it.showBackgroundCheckAlert(backgroundInfo)
	}

	private fun deferShowActiveFavoriteDestination(onlineState: OnlineState) = defer {
		it.hidePickFavoriteDestination()
		it.showActiveFavoriteDestination(
			(onlineState as OnlineState.DriverIsOnline).favoriteDestinationStatus.startTime,
			(onlineState as OnlineState.DriverIsOnline).favoriteDestinationStatus.endTime,
			(onlineState as OnlineState.DriverIsOnline).favoriteDestinationStatus.favoriteDestination
		)
	}

	private fun deferUpdateMyLocationButtonState(status: DriverStatus) = defer {
		it.updateMyLocationButtonState(status)
	}

	private fun deferToggleDriverStatusLoading(loading: Boolean) = defer {
		if (loading) {
			it.toggleDriverStatusLoading(true)
		} else {
			it.toggleDriverStatusLoading(false)
		}
	}

	companion object {
		/** Consumer that just ignores errors */
		object IgnoreErrorConsumer : Consumer<Throwable> {
			override fun accept(t: Throwable) {
			}
		}

		object SilentErrorHandler : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				// do nothing
			}
		}

		object LogLoyaltyStatusError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("An error occurred during checking loyalty status. " + t.message)
			}
		}

		object LogBackgroundCheckError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Unusual error occurred... $t ${t.stackTrace}")
			}
		}

		object LogBackgroundCheckInfo : Action {
			override fun run() {
				Timber.d("Background check information had been informed before(known from shared prefs...)")
			}
		}

		object LogBackgroundCheckCompleted : Action {
			override fun run() {
				Timber.d("Background check's final known state is updated as completed...")
			}
		}

		object LogLoyaltyRegisterError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Unusual error occurred during listening to loyaltyRegisterBus, $t")
			}
		}

		object LogFavoriteDestinationError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Error in listen to favoriteDestinationEvent")
			}
		}

		object LogOnlineStatusError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Unusual error occurred, could not get DriverOnlineStatusEvent... $t")
			}
		}

		object LogHeatmapError : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d("Could not get heat map data, $t")
			}
		}

		object IsUnreadCountUpdatedEvent : Predicate<MessageEvent> {
			override fun test(messageEvent: MessageEvent) =
				messageEvent is MessageEvent.UnreadCoundUpdated
		}

		object FavoriteDestinationToEntryMapper : io.reactivex.functions.Function<FavoriteDestinationStatus, Single<FavoriteActivation.ActivatedFavorite>> {
			override fun apply(fd: FavoriteDestinationStatus) =
				Single.just(FavoriteActivation.ActivatedFavorite(fd))
		}

		object FavoriteDestinationToStateMapper : io.reactivex.functions.Function<FavoriteDestinationStatus, Single<OnlineState.DriverIsOnline>> {
			override fun apply(fd: FavoriteDestinationStatus) =
				Single.just(OnlineState.DriverIsOnline(fd))
		}

		object LogErrorMessage : Consumer<Throwable> {
			override fun accept(t: Throwable) {
				Timber.d(t.message)
			}
		}

		object ShowPickFavoriteDestination : (DashboardView) -> Unit {
			override fun invoke(dashboardView: DashboardView) {
				dashboardView.hideActiveFavoriteDestination()
				dashboardView.showPickFavoriteDestination()
			}
		}

		object ShowLoyaltyAlert : (DashboardView) -> Unit {
			override fun invoke(dashboardView: DashboardView) {
				dashboardView.showLoyaltyAlert()
			}
		}

		object LogLoyaltyDisabled : Action {
			override fun run() {
				Timber.d("Feature loyalty is disabled...")
			}
		}
	}
}
