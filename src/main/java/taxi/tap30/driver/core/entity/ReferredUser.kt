/*
 * A referred user's name, phone, progress as done out of total, remaining days, colour and status.
 */
package taxi.tap30.driver.core.entity

data class ReferredUser(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val done: Int,
    val total: Int,
    val remainingDays: Int,
    val color: String,
    val status: ReferredUserStatus
)
