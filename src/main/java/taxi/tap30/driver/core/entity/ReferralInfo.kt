/*
 * Phone and name of a referred person, as in SubmitReferralRequestDto.
 */
package taxi.tap30.driver.core.entity

data class ReferralInfo(
    val referredPhone: String,
    val referredName: String
)
