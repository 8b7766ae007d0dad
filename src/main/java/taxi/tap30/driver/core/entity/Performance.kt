/*
 * Finished ride counts for today and for this week.
 */
package taxi.tap30.driver.core.entity

data class Performance(
    val todayFinishRides: Int,
    val thisWeekFinishRides: Int
)
