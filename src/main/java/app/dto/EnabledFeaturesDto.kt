/*
 * Feature settings: a map style, the loyalty and application report flags, and configs for
 * settlement, traversed distance, line opt-out, tips and user conduct. traversedDistanceConfig is
 * read directly into the core TraversedDistanceConfig entity, the same type
 * TraversedDistanceService reads and updates.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.TraversedDistanceConfig

data class EnabledFeaturesDto(
    @SerializedName("map") val map: MapStyleDto,
    @SerializedName("loyalty") val loyalty: Boolean,
    @SerializedName("applicationReport") val applicationReport: Boolean,
    @SerializedName("settlementConfig") val settlementConfig: FeatureConfigDto,
    @SerializedName("traversedDistanceConfig") val traversedDistanceConfig: TraversedDistanceConfig,
    @SerializedName("lineOptOutConfig") val lineOptOutConfig: FeatureConfigDto,
    @SerializedName("tipConfig") val tipConfig: TipConfig,
    @SerializedName("userConduct") val userConduct: FeatureConfigDto
)
