/*
 * Reads and toggles the driver's zone configuration through the zone API. Both calls return the
 * zone list from the response data as sent by the server.
 */
package app.repository

import app.drive.data.ZoneConfigService
import taxi.tap30.api.ZoneConfigApi
import taxi.tap30.driver.core.api.ZoneConfigRequestDto
import taxi.tap30.driver.core.entity.ZoneConfig
import taxi.tap30.driver.core.entity.ZoneConfigUpdateRequestAPI

class ZoneConfigRepositoryImp(private val api: ZoneConfigApi) : ZoneConfigService {
    override suspend fun getZoneConfig(): List<ZoneConfig> {
        val response = api.getDriverZoneConfig()
        return response.data.zoneConfigs
    }

    override suspend fun updateZoneConfig(zonesConfig: ZoneConfig.ToggleZoneConfig, value: Boolean): List<ZoneConfig> {
        // Sends a single-entry request holding the toggle's type and the desired value. The
        // server's updated list is returned rather than a locally patched copy.
        val request = ZoneConfigRequestDto(listOf(ZoneConfigUpdateRequestAPI(zonesConfig.type, value)))
        val response = api.updateDriverZoneConfig(request)
        return response.data.zoneConfigs
    }
}
