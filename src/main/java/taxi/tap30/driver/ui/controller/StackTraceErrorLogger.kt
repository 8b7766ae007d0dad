/*
 * Prints the stack trace of errors from the Tac dialog's event stream.
 */
package taxi.tap30.driver.ui.controller

import io.reactivex.functions.Consumer

object StackTraceErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
