/*
 * Two values only: PAID or NOT_PAID.
 */
package app.dto

enum class BackgroundPaymentStatusDto {
    PAID,
    NOT_PAID
}
