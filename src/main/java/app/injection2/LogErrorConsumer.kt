/*
 * Logs each received error through Logger as one line: a fixed prefix followed by the throwable's
 * message.
 */
package app.injection2

import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger

/**
 * Logs the error's message.
 */
internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e("Unable to observe result events from get draw over window permission dialog....${t.message}")
    }
}
