/*
 * Rating state for one ride; loading and rated flags start false, and rate must be passed,
 * possibly null.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RateViewData(
    val rideId: Int,
    var isLoading: Boolean = false,
    var rate: Rate?,
    var isRated: Boolean = false,
    val passengerSequence: String
) : Serializable
