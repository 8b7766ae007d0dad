package app.dto

import json.JsonName
import taxi.tap30.driver.core.entity.ZoneConfig

data class ZoneConfigResponseDto(
    @JsonName("zoneConfigs") val zoneConfigs: List<ZoneConfig>
)
