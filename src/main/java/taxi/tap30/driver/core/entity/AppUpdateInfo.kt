/*
 * An available app update: its download URL and its version string.
 */
package taxi.tap30.driver.core.entity

data class AppUpdateInfo(
    val downloadUrl: String,
    val version: String
)
