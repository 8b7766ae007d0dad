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

/**
 * The home tab host's presenter: when the driver chooses to settle a negative credit (on the home
 * tab's snackbar), it opens the revenue tab, where the credit is charged.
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
    }
}
