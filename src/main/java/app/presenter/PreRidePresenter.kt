package app.presenter

import app.base.TicketDataSource
import app.bus.NegativeCreditActionBus
import app.drive.data.AppStateRepository
import app.drive.data.DriveDataSource
import app.drive.data.UserSessionStore
import app.driver.usecase.GetDriverMessageUseCase
import app.message.GetUnreadMessageCount
import app.message.ObserveMessageEventsUseCase
import core.mvp.BasePresenter
import driver.ui.MainNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.isComplete

/**
 * The home tab host's presenter: when the driver chooses to settle a negative credit (on the home
 * tab's snackbar), it opens the revenue tab, where the credit is charged; while the home is shown,
 * a drive that becomes current (an accepted proposal) opens the drive screen.
 */
class PreRidePresenter(
    private val negativeCreditActionBus: NegativeCreditActionBus,
    private val getDriverMessageUseCase: GetDriverMessageUseCase,
    private val driveDataSource: DriveDataSource,
    private val observeMessageEventsUseCase: ObserveMessageEventsUseCase,
    private val getUnreadMessageCount: GetUnreadMessageCount,
    private val userSessionStore: UserSessionStore,
    private val ticketDataSource: TicketDataSource,
    private val appStateRepository: AppStateRepository
) : BasePresenter<MainNavigator>() {

    override fun onInitialized() {
        super.onInitialized()
        addSubscription(negativeCreditActionBus.toObservable().subscribe({ settle ->
            if (settle) defer { it.navigateTo(MainNavigator.MainTab.REVENUE) }
        }, { }))
        // The unread count goes out as a message event, which the home's unread-messages card follows.
        addSubscription(getUnreadMessageCount.execute(false).subscribe({ }, { }))
    }

    private var driveWatch: Job? = null

    override fun onViewAttached(view: MainNavigator) {
        super.onViewAttached(view)
        driveWatch = launch {
            val current = driveDataSource.currentDrivesStream.consumeAsFlow().first { !it.drive.isComplete() }
            view.navigateToDrive(current.drive, current.upcomingDrive)
        }
    }

    override fun onViewDetached() {
        driveWatch?.cancel()
        super.onViewDetached()
    }
}
