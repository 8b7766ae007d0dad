/*
 * Keeps a long-running Android service that drives a set of driver-side workers from the driver's
 * online status. On creation it injects its dependencies and creates each worker. It then
 * subscribes to driver-status, app-lifecycle and current-drive streams on a background scope
 * backed by a supervisor job. Each distinct status is pushed to every worker and switches a
 * foreground notification on or off. It also logs location every 30 seconds and installs a crash
 * reporter as the default uncaught exception handler. On destruction it tears the workers down,
 * cancels its coroutines, restores the earlier crash handler and, if the driver is still online,
 * asks for a restart.
 */
package taxi.tap30.driver.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.NotificationCompat
import app.drive.DriveProposalFinisher
import app.drive.data.AppStateRepository
import app.drive.data.DriveDataSource
import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import app.drive.data.LocationLogger
import app.drive2.DriveRideService
import app.driver.crash.CrashHandler
import app.driver.crash.CrashReporter
import app.driver.diagnostics.DriverLogKeys
import app.driver.rideoverlay.ConnectivityMicroService
import app.driver.rideoverlay.DriveProposalPollingService
import app.driver.rideoverlay.EssentialModuleFraudMonitor
import app.driver.rideoverlay.FloatingWidgetController
import app.driver.rideoverlay.DaltaTiaGCMicroService
import app.driver.rideoverlay.ServerConnectionMicroService
import app.location3.OfflineLocationTracker
import app.location3.OnlineLocationTracker
import dispatchers.DispatcherRegistry
import feature.plugin.NotificationFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import launcher.PendingIntentLauncher
import org.koin.android.ext.android.get
import proposal.RideProposalDataStore
import taxi.tap30.api.R
import taxi.tap30.driver.DriverApplication
import taxi.tap30.driver.core.entity.AppLifecyleState
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.DaltaTiaStatus
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("CheckResult")
class BackgroundServices : Service() {

    /**
     * Starts false, so a first Offline status does not call stopForeground; only an actual change
     * of online state reaches the foreground logic.
     */
    private var wasOnline = false
    lateinit var appRepository: AppStateRepository
    lateinit var driverRepository: DriverRepository
    lateinit var driveRepository: DriveDataSource
    lateinit var driverStatusDataStore: DriverStatusStore
    lateinit var drivePollingMicroService: DriveRideService
    lateinit var driveProposalPollingMicroService: DriveProposalPollingService
    lateinit var onlineLocationTrackerMicroService: OnlineLocationTracker
    lateinit var offlineDriverLocationTrackerMicroService: OfflineLocationTracker
    lateinit var debugApplicationRepository: LocationLogger
    lateinit var daltaTiaGCMicroService: DaltaTiaGCMicroService
    lateinit var serverConnectionCheckerMicroService: ServerConnectionMicroService
    lateinit var essentialModulesObserverMicroService: EssentialModuleFraudMonitor
    lateinit var essentialModulesRegistererMicroService: ConnectivityMicroService
    lateinit var floatingWidgetMicroService: FloatingWidgetController
    lateinit var serviceStarter: PendingIntentLauncher
    lateinit var driveProposalFinisher: DriveProposalFinisher
    lateinit var mideraProxy: NotificationFeature

    private var serviceJob = SupervisorJob()
    private var serviceScope = CoroutineScope(serviceJob + DispatcherRegistry.coroutineDispatcherProvider().bgDispatcher())
    /**
     * Last status applied; null until the first apply, so the first status always passes the
     * inequality check in applyDriverStatus.
     */
    var lastStatus: DriverStatus? = null

    private val disposables = CompositeDisposable()

    /**
     * Kept so onDestroy can put back the handler that was the default before the crash reporter
     * was installed.
     */
    private var previousCrashHandler: Thread.UncaughtExceptionHandler? = null
    private var installedCrashHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Resolved through Koin on first access, not by the component injection that fills the
     * lateinit fields.
     */
    private val daltaTiaState: RideProposalDataStore by lazy {
        get<RideProposalDataStore>()
    }
    private val crashHandler by lazy {
        get<CrashHandler>()
    }

    /**
     * A tap on the notification sends an ACTION_NOTIFICATION_CLICKED broadcast; request code 0
     * with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
     */
    private fun createNotificationIntent(): PendingIntent {
        val notifyIntent = Intent("ACTION_NOTIFICATION_CLICKED")
        return PendingIntent.getBroadcast(
            this,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun listenToDriverChanges() {
        // Applies the stored status at once, so workers are configured before the flow emits; a
        // repeated value is then dropped by the lastStatus check.
        applyDriverStatus(driverStatusDataStore.onlineStatus)
        serviceScope.launch {
            driverStatusDataStore.driverStatus.collect {
                applyDriverStatus(it)
            }
        }
    }

    /**
     * Each received lifecycle state goes to the offline tracker first; only then can a background
     * transition stop the service.
     */
    private fun listenToAppLifecycleStateChanges() = serviceScope.launch {
        for (state in appRepository.appLifecycleState) {
            offlineDriverLocationTrackerMicroService.updateWithAppLifecycleState(state)
            if (state == AppLifecyleState.BACKGROUND) {
                // An offline driver needs no background service once the app leaves the foreground
                if (lastStatus == DriverStatus.Offline) {
                    stopSelf()
                }
            }
        }
    }

    /**
     * The drive value itself is not read: each update on the stream triggers a cache clear
     * whenever the stored status is Offline.
     */
    private fun updateStateAccordingToDrive() = serviceScope.launch {
        for (currentDrive in driveRepository.currentDrivesStream) {
            if (driverStatusDataStore.onlineStatus is DriverStatus.Offline) {
                driverStatusDataStore.clearCache()
            }
        }
    }

    private fun hideDaltaTiaIfInProgress() {
        if (daltaTiaState.latestStatus is DaltaTiaStatus.InProgress) {
            driveProposalFinisher.hideDaltaTia()
        }
    }

    /**
     * Runs only on a real change: Online followed by Online does nothing the second time. The
     * workers are updated inside one runCatching, so if one update throws, the workers after it
     * are skipped and the error is swallowed.
     */
    private fun applyDriverStatus(
        status: DriverStatus
    ) {
        if (lastStatus != status) {
            lastStatus = status
            updateForegroundState(status)
            mideraProxy.showNotification(applicationContext)
            kotlin.runCatching {
                driveProposalPollingMicroService.updateWithStatus(status)
                onlineLocationTrackerMicroService.updateWithStatus(status)
                offlineDriverLocationTrackerMicroService.updateWithStatus(status)
                daltaTiaGCMicroService.updateWithStatus(status)
                serverConnectionCheckerMicroService.updateWithStatus(status)
                essentialModulesObserverMicroService.updateWithStatus(status)
                essentialModulesRegistererMicroService.updateWithStatus(status)
                floatingWidgetMicroService.updateWithStatus(status)
                drivePollingMicroService.updateWithStatus(status)
            }
        }
    }

    /**
     * Compares only online versus not online. For example, false→Online starts the foreground
     * notification, Online→Offline stops it and hides a DaltaTia view that is in progress, and
     * Offline→Offline does nothing.
     */
    private fun updateForegroundState(status: DriverStatus) {
        val currentOnlineStatus = status is DriverStatus.Online
        if (currentOnlineStatus != wasOnline) {
            wasOnline = currentOnlineStatus
            if (wasOnline) {
                // The channel id comes from resources, so that channel must already exist for the
                // notification to show on platforms that use channels.
                val notification = NotificationCompat.Builder(this, getString(R.string.channel_id)).apply {
                    setContentTitle(getString(R.string.service_notification_title))
                    setSmallIcon(R.drawable.ic_notification)
                    setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_floating_widget))
                    setContentIntent(createNotificationIntent())
                    setOngoing(false)
                }
                val notification1 = notification.build()
                startForeground(
                    123123,
                    notification1
                )
            } else {
                Log.d("Services.kt", "StopForeground is called.")
                stopForeground(true)
                hideDaltaTiaIfInProgress()
            }
        }
    }

    private fun stopOfflineLocationTracking() {
        offlineDriverLocationTrackerMicroService.stop()
    }

    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): Nothing? = null

    /**
     * Must run before startMicroServices and the listeners, because they read lateinit fields and
     * would throw if those were still unset.
     */
    private fun injectDependencies() {
        DriverApplication.getComponent(applicationContext)
            .serviceComponent()
            .build()
            .injectTo(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Cancels any coroutines left on the current scope, then builds a new job and scope, so
        // every creation starts with a fresh, uncancelled scope.
        serviceScope.coroutineContext.cancelChildren()
        serviceJob = SupervisorJob()
        serviceScope = CoroutineScope(serviceJob + DispatcherRegistry.coroutineDispatcherProvider().bgDispatcher())
        injectDependencies()
        serviceScope.launch {
            // runCatching keeps one failed log call from ending the loop; delay also cancels the
            // loop when the scope is cancelled.
            while (isActive) {
                kotlin.runCatching { debugApplicationRepository.logLocation() }
                delay(30000L)
            }
        }
        // Workers are created before the status listeners start, because applyDriverStatus calls
        // updateWithStatus on them.
        startMicroServices()
        listenToDriverChanges()
        listenToAppLifecycleStateChanges()
        updateStateAccordingToDrive()
        DriverLogKeys.DebugPrefs.debugLastServiceStartTime = System.currentTimeMillis()
        // The reporter wraps the handler that was default before it, and both are recorded only if
        // building and installing the reporter succeeds.
        val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        kotlin.runCatching {
            val reporter = CrashReporter(
                applicationContext,
                driverStatusDataStore,
                serviceStarter,
                originalHandler,
                crashHandler
            )
            Thread.setDefaultUncaughtExceptionHandler(reporter)
            previousCrashHandler = originalHandler
            installedCrashHandler = reporter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DriverLogKeys.DebugPrefs.debugLastServiceEndTime = System.currentTimeMillis()
        // This may call serviceStarter.start when the driver is still online, so the service
        // restarts before the crash handler is restored below.
        destroyMicroServices()
        stopOfflineLocationTracking()
        // Cancels only the children; the job itself remains, and onCreate replaces it anyway.
        serviceJob.cancelChildren()
        val installed = installedCrashHandler
        // The identity check restores the previous handler only if ours is still the default, so a
        // handler installed later is not overwritten.
        if (installed != null && Thread.getDefaultUncaughtExceptionHandler() === installed) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler)
        }
        installedCrashHandler = null
        previousCrashHandler = null
    }

    private fun startMicroServices() {
        driveProposalPollingMicroService.create()
        onlineLocationTrackerMicroService.create()
        offlineDriverLocationTrackerMicroService.create()
        daltaTiaGCMicroService.create()
        serverConnectionCheckerMicroService.create()
        drivePollingMicroService.create()
        essentialModulesRegistererMicroService.create()
        essentialModulesObserverMicroService.create()
        floatingWidgetMicroService.create()
    }

    private fun destroyMicroServices() {
        driveProposalPollingMicroService.destroy()
        daltaTiaGCMicroService.destroy()
        serverConnectionCheckerMicroService.destroy()
        drivePollingMicroService.destroy()
        onlineLocationTrackerMicroService.destroy()
        offlineDriverLocationTrackerMicroService.destroy()
        essentialModulesRegistererMicroService.destroy()
        essentialModulesObserverMicroService.destroy()
        floatingWidgetMicroService.destroy()
        // Status checks go through the lazy Koin-resolved store, so the first access here may
        // resolve it.
        if (daltaTiaState.latestStatus is DaltaTiaStatus.InProgress) {
            driveProposalFinisher.hideDaltaTia()
        }
        // Restart the service while the driver is still online
        startServiceIfOnline()
    }

    /**
     * Uses the stored status, not lastStatus, so the decision follows the latest persisted value.
     */
    private fun startServiceIfOnline() {
        if (driverStatusDataStore.onlineStatus is DriverStatus.Online) {
            serviceStarter.start()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after killing it; the intent is not read.
        return START_STICKY
    }

    companion object {
        const val NOTIF_ID = 1240129091
    }
}
