/*
 * Paid or not-paid state of the background payment.
 */
package taxi.tap30.driver.core.entity

enum class BackgroundPaymentStatus {
    PAID,
    NOT_PAID
}
