/*
 * Error consumer for the one-off GPS status check; it logs the throwable and reports no module
 * status.
 */
package app.driver.rideoverlay

import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger

internal object GpsModuleErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        Logger.e("Unusual error occurred, could not get current gps module's status... $it")
    }
}
