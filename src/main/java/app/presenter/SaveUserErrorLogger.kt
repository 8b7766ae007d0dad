/*
 * Logs, at debug level, a failure to save the user on the device.
 */
package app.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object SaveUserErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        Timber.d("Unusual error occurred, could not save user on device... $it")
    }
}
