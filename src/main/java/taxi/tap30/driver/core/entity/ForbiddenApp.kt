/*
 * A forbidden app, given by its package name and its app name.
 */
package taxi.tap30.driver.core.entity

data class ForbiddenApp(
    val packageName: String,
    val appName: String
)
