/*
 * Returns a Completable that, on each subscription, compares the current time with a stored
 * timestamp and logs a debug line when less than eight hours have passed. The Completable
 * completes in every case.
 */
package app.repository

import core.prefs.longPref
import app.drive.data.LineFraudReporter
import io.reactivex.Completable
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import com.orhanobut.logger.Logger

class FraudReportRepositoryImp : LineFraudReporter {

    companion object {
        private const val PREF_LAST_TIME_FRAUD_REPORTED_TO_SERVER =
            "last_time_fraud_reported_to_server"
        /**
         * 8 h × 60 min × 60 s × 1000 = 28,800,000 ms.
         */
        private const val MIN_TIME_BETWEEN_REPORTS: Long = 8 * 60 * 60 * 1000
    }

    private var lastTimeFraudReportedToServer: Long by longPref(
        PREF_LAST_TIME_FRAUD_REPORTED_TO_SERVER, 0
    )

    override fun reportLineFraudDetection(essentialWorkingModule: EssentialWorkingModule): Completable {
        return Completable.create {
            // Example: a timestamp one hour old gives 3,600,000, which is within the window, so it
            // logs. The default 0 gives the whole epoch time, so it does not log.
            if (System.currentTimeMillis() - lastTimeFraudReportedToServer <= MIN_TIME_BETWEEN_REPORTS) {
                Logger.d("Fraud detected, but not going to send it...")
            }
            it.onComplete()
        }
    }
}
