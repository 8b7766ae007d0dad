/*
 * A phone number with a confirmation that defaults to null when omitted.
 */
package taxi.tap30.driver.core.entity

data class Credential(
    val phoneNumber: String,
    val confirmation: Confirmation? = null
)
