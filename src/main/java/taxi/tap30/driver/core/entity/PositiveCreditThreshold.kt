/*
 * Whether the positive credit threshold is enabled.
 */
package taxi.tap30.driver.core.entity

data class PositiveCreditThreshold(val isEnabled: Boolean)
