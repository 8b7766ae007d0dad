/*
 * Watches module-status events from a relay while a drive runs, showing or hiding a vibrating
 * warning notification on each event and reporting a GPS or network failure to the server once it
 * has lasted. onStart subscribes: WarningStateMapper pairs each event with a should-warn flag, the
 * notification is toggled at once, and only the flag left after a 10-second debounce decides
 * whether a report is sent. updateWithStatus picks start or stop from the driver status, and
 * onStop hides the notification.
 */
package app.driver.rideoverlay

import android.content.Context
import app.bus.EventRelay
import app.drive.data.DriverStatusStore
import app.drive.data.LineFraudReporter
import app.drive2.CoroutineComponent
import app.driver.LocaleUtilsKt
import app.event.EssentialWorkingModuleEvent
import app.locale.LocaleContextWrapper
import com.orhanobut.logger.Logger
import app.util.NotificationHelper
import app.util.hideNotification
import app.util.vibrateByPattern
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.isComplete

/**
 * [EssentialModuleFraudMonitor] aims to monitor gps/network working status while a drive is in progress.
 * Whenever any of them is found not working well, a warning is shown and it is reported to the server.
 */
class EssentialModuleFraudMonitor(
    val essentialWorkingModulesBus: EventRelay<EssentialWorkingModuleEvent>,
    val context: Context,
    val fraudRepository: LineFraudReporter,
    driverStatusDataStore: DriverStatusStore
) : CoroutineComponent() {

    override fun onStart() {
        addSubscription(
            essentialWorkingModulesBus.toObservable()
                .flatMap(WarningStateMapper)
                .flatMap {
                    if (it.first)
                        startWarningNotification(context)
                    else
                        stopWarningNotification(context)
                    // The notification is toggled before the debounce, so a GPS failure that
                    // recovers within 10 s shows and then hides the warning but sends no report,
                    // because the last pair in the window carries false.
                    Observable.just(it)
                }
                .debounce(10, TimeUnit.SECONDS)
                .filter { it.first }
                .flatMap {
                    // Reached only after 10 s with no newer event, so a burst of events yields one
                    // report for the last one. Only events that raised the warning reach this point.
                    fraudRepository.reportLineFraudDetection(it.second.essentialWorkingModuleStatus.essentialWorkingModule)
                        .toObservable<Int>()
                }
                .subscribe(FraudDetectedLogger, BusErrorLogger)
        )
    }

    override fun onStop() {
        stopWarningNotification(context)
    }

    fun updateWithStatus(status: DriverStatus) {
        // Runs while driving if the current drive is incomplete or an upcoming drive exists and is
        // incomplete; a null upcoming drive gives null == false, which is false, so only the
        // current drive decides.
        if (status is DriverStatus.Online.Driving && (!status.currentDriveState.drive.isComplete() ||
                status.currentDriveState.upcomingDrive?.isComplete() == false)
        )
            start()
        else
            stop()
    }

    object WarningStateMapper :
        Function<EssentialWorkingModuleEvent, Observable<Pair<Boolean, EssentialWorkingModuleEvent>>> {
        object WarningEventCombiner :
            BiFunction<Boolean, EssentialWorkingModuleEvent, Pair<Boolean, EssentialWorkingModuleEvent>> {
            override fun apply(
                warningShouldShowUp: Boolean,
                essentialWorkingModuleEvent: EssentialWorkingModuleEvent
            ):
                Pair<Boolean, EssentialWorkingModuleEvent> =
                Pair(warningShouldShowUp, essentialWorkingModuleEvent)
        }

        override fun apply(it: EssentialWorkingModuleEvent):
            Observable<Pair<Boolean, EssentialWorkingModuleEvent>> {
            // The flag is true only for a GPS or network module that does not work well; a failure
            // of any other module gives false and clears the warning.
            val criterionObservable: Observable<Boolean> = Observable.just(
                !it.essentialWorkingModuleStatus.worksWell &&
                    (
                        it.essentialWorkingModuleStatus.essentialWorkingModule == EssentialWorkingModule.GPS_MODULE_STATUS ||
                            it.essentialWorkingModuleStatus.essentialWorkingModule == EssentialWorkingModule.NETWORK_MODULE_STATUS
                        )
            )
            val messageIdObservable: Observable<EssentialWorkingModuleEvent> = Observable.just(it)

            // Both sources emit a single value, so combineLatest yields one pair per event.
            return Observable.combineLatest(
                criterionObservable,
                messageIdObservable,
                WarningStateMapper.WarningEventCombiner
            )
        }
    }

    object BusErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Logger.e("Unusual error occurred during listening to [EssentialWorkingModulesBus]... $e")
        }
    }

    object FraudDetectedLogger : Consumer<Int> {
        /**
         * Logs once for each value the report stream emits; the value itself is not used.
         */
        override fun accept(integer: Int) =
            Logger.d("Fraud detected, going to report to the server...")
    }
}

/**
 * Shared by show and hide, so hiding removes the same notification that was shown.
 */
private const val NOTIFICATION_ID = 1240129091

private fun startWarningNotification(context: Context) {
    LocaleContextWrapper.wrap(context, LocaleUtilsKt.getLocale())
    val pattern = longArrayOf(0, 450, 200, 400)
    context.vibrateByPattern(pattern)
    NotificationHelper.showNotification(
        context,
        NOTIFICATION_ID,
        context.getString(R.string.tap30),
        context.getString(R.string.gps_internet_fraud_message)
    )
}

private fun stopWarningNotification(context: Context) {
    // Called from both the event stream and onStop, so stopping the monitor also removes a warning
    // that is still showing.
    context.hideNotification(NOTIFICATION_ID)
}
