/*
 * The five states a support ticket can be in.
 */
package app.dto

enum class TicketStatus2 {
    NEW,
    IN_PROGRESS,
    PENDING,
    REOPENED,
    CLOSED
}
