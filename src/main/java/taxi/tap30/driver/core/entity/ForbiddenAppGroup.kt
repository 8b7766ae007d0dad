/*
 * A group of forbidden apps that share one message.
 */
package taxi.tap30.driver.core.entity

data class ForbiddenAppGroup(
    val apps: List<ForbiddenApp>,
    val message: String
)
