/*
 * Gson request body sending a batch of driver locations as one list.
 */
package taxi.tap30.driver.core.api

import app.dto.DriverLocationDto
import com.google.gson.annotations.SerializedName

data class UpdateDriverLocationRequestDto(
    @SerializedName("locations") val locations: List<DriverLocationDto>
)
