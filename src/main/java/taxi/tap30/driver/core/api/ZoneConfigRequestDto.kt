package taxi.tap30.driver.core.api

import json.JsonName
import taxi.tap30.driver.core.entity.ZoneConfigUpdateRequestAPI

data class ZoneConfigRequestDto(
    @JsonName("zoneConfigs") val zoneConfigs: List<ZoneConfigUpdateRequestAPI>
)
