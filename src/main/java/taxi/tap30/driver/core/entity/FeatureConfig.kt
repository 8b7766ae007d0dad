/*
 * Config for one feature, holding only whether it is enabled.
 */
package taxi.tap30.driver.core.entity

data class FeatureConfig(val enabled: Boolean)
