/*
 * Request body carrying a batch of driver locations plus timing, status and device details,
 * serialized by Gson under the keys named in each annotation.
 */
package taxi.tap30.driver.core.api

import app.dto.DriverLocationDto
import com.google.gson.annotations.SerializedName

data class LogDriverLocationRequest(
    @SerializedName("lastLocations")
    val lastLocations: List<DriverLocationDto>,
    @SerializedName("serviceStartTime")
    val serviceStartTime: Long,
    @SerializedName("serviceEndTime")
    val serviceEndTime: Long,
    @SerializedName("locationStartTime")
    val locationStartTime: Long,
    @SerializedName("locationEndTime")
    val locationEndTime: Long,
    @SerializedName("locationServiceStatus")
    val locationServiceStatus: String,
    @SerializedName("lastReceivedDaltaTiaId")
    val lastReceivedDaltaTiaId: Int,
    @SerializedName("driverStatus")
    val driverStatus: String,
    @SerializedName("googlePlayServiceVersion")
    val googlePlayServiceVersion: String,
    @SerializedName("additionalInfo")
    val additionalInfo: List<String>
)
