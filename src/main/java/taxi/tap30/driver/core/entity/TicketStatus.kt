/*
 * Lists the five states a ticket's status can take.
 */
package taxi.tap30.driver.core.entity

enum class TicketStatus {
    NEW,
    IN_PROGRESS,
    PENDING,
    REOPENED,
    CLOSED
}
