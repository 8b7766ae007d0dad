/*
 * Source of a payment; APP is the only value.
 */
package taxi.tap30.driver.core.entity

enum class PaymentSource {
    APP
}
