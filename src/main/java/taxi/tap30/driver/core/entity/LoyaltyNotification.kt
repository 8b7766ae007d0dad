/*
 * A loyalty notification with its type, title and description.
 */
package taxi.tap30.driver.core.entity

data class LoyaltyNotification(
    val type: LoyaltyNotificationType,
    val title: String,
    val description: String
)
