/*
 * An amount paid together with the source it came from.
 */
package taxi.tap30.driver.core.entity

data class PaymentInfo(
    val amount: Int,
    val source: PaymentSource
)
