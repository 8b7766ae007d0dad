/*
 * Driver profile; only the first name, last name and email must be given, and the rest default to
 * null.
 */
package taxi.tap30.driver.core.entity

data class Profile(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val ssn: String? = null,
    val emailVerified: Boolean? = null,
    val phoneNumber: String? = null,
    val pictureUrl: String? = null,
    val gender: String? = null,
    val birthDate: String? = null
)
