/*
 * A payment transaction's URL together with its token.
 */
package taxi.tap30.driver.core.entity

data class PaymentTransaction(
    val url: String,
    val token: String
)
