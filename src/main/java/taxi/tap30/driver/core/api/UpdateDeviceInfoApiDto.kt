/*
 * Gson request body wrapping device info under the deviceInfo key.
 */
package taxi.tap30.driver.core.api

import app.dto.DeviceInfoDto
import com.google.gson.annotations.SerializedName

data class UpdateDeviceInfoApiDto(
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfoDto
)
