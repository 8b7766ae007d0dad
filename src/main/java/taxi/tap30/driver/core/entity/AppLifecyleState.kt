/*
 * Whether the app is running in the foreground or in the background.
 */
package taxi.tap30.driver.core.entity

enum class AppLifecyleState {
    FOREGROUND,
    BACKGROUND
}
