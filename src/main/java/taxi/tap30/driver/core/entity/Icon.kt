/*
 * An icon given by its URL, used by loyalty levels and incentives.
 */
package taxi.tap30.driver.core.entity

data class Icon(val url: String)
