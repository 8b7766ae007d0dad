/*
 * Keeps the essential-module listener told whether GPS, internet and server ping are working, with
 * each report sent as an EssentialWorkingModuleStatus by one of the three setters. onStart
 * registers the GPS, connectivity and notification receivers on the background handler, seeds GPS
 * and network status with one-off use-case reads, then subscribes to the three event relays.
 * onStop unregisters the receivers. The GPS and internet watchers read real status only while the
 * driver is active, via observeIsDriverActive, and updateWithStatus ties start and stop to the
 * driver status.
 */
package app.driver.rideoverlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Handler
import app.bus.EventRelay
import app.drive2.CoroutineComponent
import app.drive.data.DriverStatusStore
import app.error.EssentialWorkingModuleListener
import event.GpsModuleEvent
import event.InternetConnectionEvent
import event.ServerConnectionEvent
import executor.UseCaseExecutor
import kotlinx.coroutines.rx2.asObservable
import io.reactivex.Observable
import com.orhanobut.logger.Logger
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.EssentialWorkingModuleStatus
import taxi.tap30.driver.core.entity.GpsModuleStatus
import taxi.tap30.driver.core.entity.InternetConnectionStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus
import taxi.tap30.driver.receiver.GpsStatusChangeReceiver
import taxi.tap30.driver.receiver.InternetStatusChangeReceiver
import taxi.tap30.driver.receiver.NotificationOnClickBroadcastReceiver
import app.driver.usecase.GetGpsModuleStatusUseCase
import app.driver.usecase.GetInternetConnectionStatusUseCase

class ConnectivityMicroService(
    private val context: Context,
    private val gpsStatusChangeReceiver: GpsStatusChangeReceiver,
    private val internetStatusChangeReceiver: InternetStatusChangeReceiver,
    private val notificationOnClickBroadcastReceiver: NotificationOnClickBroadcastReceiver,
    private val getGpsModuleStatus: GetGpsModuleStatusUseCase,
    private val getNetworkModuleStatus: GetInternetConnectionStatusUseCase,
    private val gpsModuleBus: EventRelay<GpsModuleEvent>,
    private val internetConnectionBus: EventRelay<InternetConnectionEvent>,
    private val serverConnectionBus: EventRelay<ServerConnectionEvent>,
    private val useCaseExecutor: UseCaseExecutor,
    private val essentialModuleErrorPrioritizer: EssentialWorkingModuleListener,
    private val backgroundHandler: Handler,
    private val driverStatusDataStore: DriverStatusStore,
) : CoroutineComponent() {


    /**
     * Last network state passed to setNetworkModuleEnabled; true until the first report.
     */
    private var isNetworkModuleEnabled: Boolean = true

    /**
     * Last GPS state passed to setGpsModuleEnabled; true until the first report.
     */
    private var isGpsModuleEnabled: Boolean = true

    /**
     * Last ping state passed to setServerPingStatus; true until the first report.
     */
    private var hasServerPing: Boolean = true

    /**
     * CONNECTIVITY_ACTION broadcasts reach the internet receiver with onReceive run on
     * backgroundHandler's thread rather than the main thread; the null permission means senders
     * need no permission.
     */
    fun registerInternetReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(
            internetStatusChangeReceiver,
            intentFilter,
            null,
            backgroundHandler
        )
    }

    /**
     * Uses the same handler-thread delivery, but only for the custom ACTION_NOTIFICATION_CLICKED
     * action string.
     */
    fun registerNotificationReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_NOTIFICATION_CLICKED")
        context.registerReceiver(
            notificationOnClickBroadcastReceiver,
            intentFilter,
            null,
            backgroundHandler
        )
    }

    /**
     * Watches GPS module changes and informs the essential module prioritizer.
     * While the driver is offline the module is reported as on.
     */
    fun watchGpsModuleStatus() {
        // The event's own payload is ignored. Each relay event switches to a fresh driver-activity
        // stream and drops the previous one, so status is also re-read on every later
        // driver-status emission. Example: an event arrives while Offline and ON is reported; the
        // driver then goes Idle, the mapper yields true, and getValue() supplies the real GPS
        // status.
        addSubscription(
            gpsModuleBus
                .toObservable()
                .switchMap { gpsModuleStatus ->
                    observeIsDriverActive()
                        .map { isDriverActive ->
                            if (isDriverActive) getGpsModuleStatus.getValue() else GpsModuleStatus.ON
                        }
                }
                .subscribeOn(useCaseExecutor.scheduler)
                .subscribe({ updatedGpsModuleStatus ->

                    setGpsModuleEnabled(
                            when (updatedGpsModuleStatus) {
                        GpsModuleStatus.ON -> true
                        GpsModuleStatus.OFF -> false
                    }
                    )

                    Logger.d("Gps status change received successfully(${updatedGpsModuleStatus})...")

                }, { error ->
                    setGpsModuleEnabled(true)

                    // Once onError runs, this subscription is finished, so after GPS is reported
                    // as working no later relay events are handled by it.
                    Logger.e("Unusual error occurred, could not get gpsModuleStatusChangeEvent... $error")
                })
        )
    }

    /**
     * Stores the value and informs the listener on every call, even when the value is unchanged.
     * The GPS and network setters below follow the same pattern.
     */
    fun setServerPingStatus(status: Boolean) {
        hasServerPing = status
        essentialModuleErrorPrioritizer.inform(
            EssentialWorkingModuleStatus(
                essentialWorkingModule = EssentialWorkingModule.SERVER_PING_STATUS,
                worksWell = status
            )
        )
    }

    fun setGpsModuleEnabled(isConnected: Boolean) {
        isGpsModuleEnabled = isConnected
        essentialModuleErrorPrioritizer.inform(
            EssentialWorkingModuleStatus(
                essentialWorkingModule = EssentialWorkingModule.GPS_MODULE_STATUS,
                worksWell = isConnected
            )
        )
    }

    fun setNetworkModuleEnabled(isConnected: Boolean) {
        isNetworkModuleEnabled = isConnected
        essentialModuleErrorPrioritizer.inform(
            EssentialWorkingModuleStatus(
                essentialWorkingModule = EssentialWorkingModule.NETWORK_MODULE_STATUS,
                worksWell = isConnected
            )
        )
    }

    /**
     * PROVIDERS_CHANGED_ACTION fires when location providers are enabled or disabled; delivery
     * again runs on backgroundHandler.
     */
    fun registerGpsReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        context.registerReceiver(
            gpsStatusChangeReceiver,
            intentFilter,
            null,
            backgroundHandler
        )
    }

    /**
     * Watches the server ping status and informs the essential module prioritizer.
     */
    fun watchServerConnection() =
        addSubscription(
            serverConnectionBus.toObservable()
                .subscribeOn(useCaseExecutor.scheduler)
                .subscribe({ updatedServerPingConnectionEvent ->

                    setServerPingStatus(
                            when (updatedServerPingConnectionEvent.serverConnectionStatus) {
                        // Unlike the GPS and internet watchers, server events are not gated on
                        // driver activity, and the event's status is used directly.
                        ServerConnectionStatus.OK -> true
                        ServerConnectionStatus.ERR -> false
                    }
                    )

                    Logger.d("Server's ping status is successfully updated to ${updatedServerPingConnectionEvent.serverConnectionStatus}...")
                }, { error ->
                    setServerPingStatus(false)

                    // An error counts as a failing ping, and the subscription ends here.
                    Logger.e("There is no connection to the server... $error")
                })
        )

    /**
     * Watches internet connection changes and informs the essential module prioritizer.
     * While the driver is offline the connection is reported as connected.
     */
    fun watchInternetConnectionStatus() {
        // Mirrors the GPS watcher: the event payload is unused, and each driver-status emission
        // after an event yields a fresh report.
        addSubscription(
            internetConnectionBus.toObservable()
                .switchMap { internetConnectionStatus ->
                    observeIsDriverActive()
                        .map { isDriverActive ->
                            if (isDriverActive) getNetworkModuleStatus.getValue() else InternetConnectionStatus.CONNECTED
                        }
                }
                .subscribeOn(useCaseExecutor.scheduler)
                .subscribe({ userData ->

                    setNetworkModuleEnabled(
                            when (userData) {
                        InternetConnectionStatus.CONNECTED -> true
                        InternetConnectionStatus.NOT_CONNECTED -> false
                    }
                    )
                    Logger.d("Internet-connection status received successfully... $userData")

                }, { error ->
                    setNetworkModuleEnabled(false)

                    // Unlike the GPS watcher, an error here reports the network as not working
                    // before the subscription ends.
                    Logger.e("Unusual error occurred, could not get internetConnectionEvent... $error")
                })
        )

    }


    /**
     * Each unregister goes through the safe wrapper, so stopping when a receiver was never
     * registered, or was already removed, only logs instead of throwing.
     */
    override fun onStop() {
        unregisterReceiverSafely(gpsStatusChangeReceiver)
        unregisterReceiverSafely(internetStatusChangeReceiver)
        unregisterReceiverSafely(notificationOnClickBroadcastReceiver)
    }

    /**
     * Online covers Idle and Driving; any other status calls stop().
     */
    fun updateWithStatus(status: DriverStatus) {
        when (status) {
            is DriverStatus.Online -> start()
            else -> stop()
        }
    }

    /**
     * Reads the current GPS module status and informs the essential module prioritizer.
     */
    fun checkGpsModuleStatus() {
        // One-off read with a null argument. A null status is skipped, and errors go to
        // GpsModuleErrorHandler, which only logs, so a failed read informs the listener of
        // nothing.
        addSubscription(
            getGpsModuleStatus.execute(null)
                .subscribe({ status ->
                    if (status != null) {
                        setGpsModuleEnabled(
                                when (status) {
                            GpsModuleStatus.ON -> true
                            GpsModuleStatus.OFF -> false
                        }
                        )
                        Logger.d("Gps module's status is $status...")
                    }
                }, GpsModuleErrorHandler)
        )
    }

    /**
     * Adapts the store's driverStatus stream to an Rx Observable and maps each emitted status
     * through DriverActiveMapper, emitting once per status the store emits.
     */
    fun observeIsDriverActive(): Observable<Boolean> = driverStatusDataStore.driverStatus.asObservable()
        .map(DriverActiveMapper)

    /**
     * Reads the current network module status and informs the essential module prioritizer.
     */
    fun checkNetworkModuleStatus() {
        // Works like the GPS check, but without success logging; failures go to
        // NetworkModuleErrorHandler and report nothing.
        addSubscription(
            getNetworkModuleStatus.execute(null)
                .subscribe({ status ->
                    if (status != null) {
                        setNetworkModuleEnabled(
                                when (status) {
                            InternetConnectionStatus.CONNECTED -> true
                            InternetConnectionStatus.NOT_CONNECTED -> false
                        }
                        )
                    }
                }, NetworkModuleErrorHandler)
        )

    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. That case is caught and logged, so onStop can run repeatedly.
     */
    fun unregisterReceiverSafely(broadcastReceiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            Logger.d("IllegalArgumentException catched properly... $e")
        }
    }

    /**
     * Receivers are registered first and the one-off checks report current status right away. The
     * watchers report only after their relays emit, since the GPS and internet chains wait for a
     * relay event before switching.
     */
    override fun onStart() {
        registerGpsReceiver()
        registerInternetReceiver()
        registerNotificationReceiver()
        checkNetworkModuleStatus()
        checkGpsModuleStatus()
        watchInternetConnectionStatus()
        watchGpsModuleStatus()
        watchServerConnection()
    }

}
