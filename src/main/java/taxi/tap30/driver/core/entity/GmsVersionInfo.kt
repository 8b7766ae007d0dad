/*
 * A GMS update's download URL and its version string.
 */
package taxi.tap30.driver.core.entity

data class GmsVersionInfo(
    val downloadUrl: String,
    val version: String
)
