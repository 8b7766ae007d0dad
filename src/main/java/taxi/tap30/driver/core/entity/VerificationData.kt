/*
 * Groups the user, the token and the Tac of one verification.
 */
package taxi.tap30.driver.core.entity

data class VerificationData(
    val user: User,
    val token: String,
    val tac: Tac
)
