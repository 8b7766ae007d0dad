/*
 * Uncaught-exception handler chained in front of a previous default handler. It first runs the
 * injected CrashHandler's cleanup. If the driver is then online and idle, it schedules an alarm
 * that fires the launcher's PendingIntent three seconds later. It then always passes the exception
 * to the previous handler. Any throwable from cleanup or scheduling is swallowed so that hand-off
 * is not skipped.
 */
package app.driver.crash

import android.app.AlarmManager
import android.content.Context
import app.drive.data.DriverStatusStore
import launcher.PendingIntentLauncher
import taxi.tap30.driver.core.entity.DriverStatus

internal class CrashReporter(
    private val applicationContext: Context,
    private val driverStatusDataStore: DriverStatusStore,
    private val serviceStarter: PendingIntentLauncher,
    private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
    private val onlineStatusCrashHandler: CrashHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread?, err: Throwable?) {
        try {
            onlineStatusCrashHandler.handleCrash()
            err?.printStackTrace()

            // If the handler is DrivingStatusCrashHandler, an Idle status is not cleared, so this
            // check still sees it.
            if (driverStatusDataStore.getOnlineStatus() is DriverStatus.Online.Idle) {
                // restart the service after a delay
                val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC_WAKEUP uses wall-clock time: now plus 3000 ms, waking the device if it is
                // asleep.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + APP_RESTART_DELAY,
                    serviceStarter.getPendingIntent()
                )
            }
        } catch (e: Throwable) {

        }

        // hand the exception on to the default handler
        defaultUncaughtExceptionHandler.uncaughtException(thread, err)
    }

    companion object {
        private const val APP_RESTART_DELAY = 3 * 1000L
    }
}
