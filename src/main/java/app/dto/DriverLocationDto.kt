package app.dto

import json.JsonName
import taxi.tap30.driver.core.entity.DriverLocation

data class DriverLocationDto(
    @JsonName("location") val location: LocationDto,
    @JsonName("timestamp") val timestamp: Long,
    @JsonName("accuracy") val accuracy: Float,
    @JsonName("speed") val speed: Float,
    @JsonName("bearing") val bearing: Float,
    @JsonName("altitude") val altitude: Double?,
    @JsonName("isMocked") val isMocked: Boolean?
)

fun DriverLocation.mapToDriverLocationDto(): DriverLocationDto =
    DriverLocationDto(
        LocationDto(tap30Location.latitude, tap30Location.longitude),
        timestamp,
        accuracy,
        speed,
        bearing,
        altitude,
        isMocked
    )
