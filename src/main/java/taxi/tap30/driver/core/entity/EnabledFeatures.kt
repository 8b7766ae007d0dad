/*
 * Bundles on/off flags for two features with configuration objects for five other features.
 */
package taxi.tap30.driver.core.entity

import app.dto.TipConfig

data class EnabledFeatures(
    val loyalty: Boolean,
    val applicationReport: Boolean,
    val settlement: FeatureConfig,
    val traversedDistanceConfig: TraversedDistanceConfig,
    val lineOptOutConfig: FeatureConfig,
    val tipConfig: TipConfig,
    val userConduct: FeatureConfig
)
