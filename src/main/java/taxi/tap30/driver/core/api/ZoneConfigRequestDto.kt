/*
 * Gson request body carrying a list of zone config updates under zoneConfigs.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.ZoneConfigUpdateRequestAPI

data class ZoneConfigRequestDto(
    @SerializedName("zoneConfigs") val zoneConfigs: List<ZoneConfigUpdateRequestAPI>
)
