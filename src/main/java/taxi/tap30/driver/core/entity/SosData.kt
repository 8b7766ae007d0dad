/*
 * SOS settings: an enabled flag, SMS text, dialog text and numbers.
 */
package taxi.tap30.driver.core.entity

data class SosData(
    val enabled: Boolean,
    val smsText: String,
    val dialogText: String,
    val numbers: List<String>
)
