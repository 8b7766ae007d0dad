/*
 * The four kinds a loyalty notification can be.
 */
package app.dto

enum class LoyaltyNotificationTypeDto {
    INFORMATIVE,
    PROMOTIONAL,
    WARNING,
    OPERATIONAL
}
