/*
 * Returns the current epoch time in milliseconds from a UTC calendar, converts milliseconds to
 * hours, and reruns a suspending block until it succeeds or uses up its attempts.
 */
package app.core.utils

import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.TimeZone

fun currentTime(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

/**
 * 7,200,000 ms gives 2.0.
 */
inline val Number.inHours: Float get() = toFloat() / (1000 * 60 * 60).toFloat()


suspend fun <R> retry(count: Int, delayMillis: Long = 0, block: suspend () -> R): R {
    var counter = 0
    var error: Exception? = null
    while (counter < count) {
        try {
            return block()
        } catch (e: Exception) {
            error = e
            counter++
            if (counter >= count) {
                throw e
            }
            // Waits only between attempts, because the final failure is rethrown before this
            // delay.
            delay(delayMillis)
        }
    }
    throw error!!
}
