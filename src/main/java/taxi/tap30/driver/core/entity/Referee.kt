/*
 * A referee's first and last name and ride count.
 */
package taxi.tap30.driver.core.entity

data class Referee(
    val firstName: String,
    val lastName: String,
    val rideCount: Int
)
