/*
 * Holds one user setting: whether the floating widget is enabled.
 */
package taxi.tap30.driver.core.entity

data class UserSettings(val isFloatingWidgetEnabled: Boolean)
