/*
 * A referrer, identified only by its referral code.
 */
package taxi.tap30.driver.core.entity

data class Referrer(val referralCode: String)
