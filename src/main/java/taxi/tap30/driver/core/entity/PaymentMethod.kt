/*
 * How a ride is paid: in cash or on credit.
 */
package taxi.tap30.driver.core.entity

enum class PaymentMethod {
    CASH,
    CREDIT
}
