package app.dto

import json.JsonName
import taxi.tap30.driver.core.entity.TraversedDistanceConfig

data class EnabledFeaturesDto(
    @JsonName("map") val map: MapStyleDto,
    @JsonName("loyalty") val loyalty: Boolean,
    @JsonName("applicationReport") val applicationReport: Boolean,
    @JsonName("settlementConfig") val settlementConfig: FeatureConfigDto,
    @JsonName("traversedDistanceConfig") val traversedDistanceConfig: TraversedDistanceConfig,
    @JsonName("lineOptOutConfig") val lineOptOutConfig: FeatureConfigDto,
    @JsonName("tipConfig") val tipConfig: TipConfig,
    @JsonName("userConduct") val userConduct: FeatureConfigDto
)
