package taxi.tap30.driver.core.api

import app.dto.DriverLocationDto
import json.JsonName

data class LogDriverLocationRequest(
    @JsonName("lastLocations")
    val lastLocations: List<DriverLocationDto>,
    @JsonName("serviceStartTime")
    val serviceStartTime: Long,
    @JsonName("serviceEndTime")
    val serviceEndTime: Long,
    @JsonName("locationStartTime")
    val locationStartTime: Long,
    @JsonName("locationEndTime")
    val locationEndTime: Long,
    @JsonName("locationServiceStatus")
    val locationServiceStatus: String,
    @JsonName("lastReceivedDaltaTiaId")
    val lastReceivedDaltaTiaId: Int,
    @JsonName("driverStatus")
    val driverStatus: String,
    @JsonName("googlePlayServiceVersion")
    val googlePlayServiceVersion: String,
    @JsonName("additionalInfo")
    val additionalInfo: List<String>
)
