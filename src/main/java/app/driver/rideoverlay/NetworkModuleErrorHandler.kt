/*
 * Error consumer for the one-off network status check; it logs the throwable and reports no module
 * status.
 */
package app.driver.rideoverlay

import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger

internal object NetworkModuleErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        Logger.e("Unusual error occurred, could not get current network module's status... $it")
    }
}
