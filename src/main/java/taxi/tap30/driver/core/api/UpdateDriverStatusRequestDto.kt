/*
 * Gson request body wrapping the driver's online status under the status key.
 */
package taxi.tap30.driver.core.api

import app.dto.DriverOnlineStatusDto
import com.google.gson.annotations.SerializedName

data class UpdateDriverStatusRequestDto(
    @SerializedName("status") val status: DriverOnlineStatusDto
)
