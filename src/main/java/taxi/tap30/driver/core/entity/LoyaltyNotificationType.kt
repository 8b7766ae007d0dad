/*
 * Kind of loyalty notification: informative, promotional, warning or operational.
 */
package taxi.tap30.driver.core.entity

enum class LoyaltyNotificationType {
    INFORMATIVE,
    PROMOTIONAL,
    WARNING,
    OPERATIONAL
}
