package taxi.tap30.driver.core.entity

import org.threeten.bp.ZonedDateTime
import java.io.Serializable

/**
 * A point in time as epoch milliseconds.
 */
@JvmInline
value class TimeEpoch(val timeEpoch: Long) : Serializable {

    val value: Long get() = timeEpoch

    companion object {
        fun now(): TimeEpoch = TimeEpoch(System.currentTimeMillis())

        /**
         * Reads an ISO-8601 date-time with an offset or zone, e.g. "2020-01-02T10:15:30Z".
         */
        @JvmName("invoke")
        operator fun invoke(date: String): TimeEpoch =
            TimeEpoch(ZonedDateTime.parse(date).toInstant().toEpochMilli())
    }
}
