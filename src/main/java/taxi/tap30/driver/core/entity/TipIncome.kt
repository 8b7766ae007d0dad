/*
 * A tip amount and the time it counts from; the JvmName keeps Java's getter name unmangled.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class TipIncome(
    val amount: Int,
    @get:JvmName("getSinceTimeStamp") val sinceTimeStamp: TimeEpoch
) : Serializable
