/*
 * An app update offer: its message, download URL, version and an optional FAQ URL.
 */
package taxi.tap30.driver.core.entity

data class OptionalUpdate(
    val message: String,
    val latestVersionUrl: String,
    val version: String,
    val faqUrl: String?
)
