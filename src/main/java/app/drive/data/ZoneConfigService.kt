/*
 * Reads the zone configs and turns one toggleable config on or off, getting a list back.
 */
package app.drive.data

import taxi.tap30.driver.core.entity.ZoneConfig

interface ZoneConfigService {
    suspend fun getZoneConfig(): List<ZoneConfig>
    
    suspend fun updateZoneConfig(config: ZoneConfig.ToggleZoneConfig, isToEnable: Boolean): List<ZoneConfig>
}
