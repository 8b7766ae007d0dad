/*
 * A user's id with an optional referral code, profile and registration flag.
 */
package taxi.tap30.driver.core.entity

data class User(
    val id: Int,
    val referralCode: String?,
    val profile: Profile?,
    val registered: Boolean?
)
