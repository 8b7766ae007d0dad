/*
 * Logs any error raised on the force-update dialog's result stream in SplashScreen, at error
 * level.
 */
package taxi.tap30.driver.ui.controller

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

object ForceUpdateErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e("Unusual error occurred during subscription for dialog result... $t")
    }
}
