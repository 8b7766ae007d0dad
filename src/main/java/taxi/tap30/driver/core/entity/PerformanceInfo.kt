/*
 * Today's earnings, the credit, the number of rides with status and the number of requests.
 */
package taxi.tap30.driver.core.entity

data class PerformanceInfo(
    val todayEarnings: Int,
    val credit: Int,
    val numOfRidesWithStatus: Int,
    val numOfRequests: Int
)
