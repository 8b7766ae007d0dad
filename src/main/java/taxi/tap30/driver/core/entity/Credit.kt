/*
 * The driver's credit balance, held as a String rather than a number.
 */
package taxi.tap30.driver.core.entity

data class Credit(val balance: String)
