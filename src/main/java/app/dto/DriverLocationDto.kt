/*
 * Gson form of a driver location: coordinates as a LocationDto, a timestamp, accuracy, speed and
 * bearing, plus nullable altitude and mock flag. mapToDriverLocationDto builds it from the core
 * DriverLocation.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.DriverLocation

data class DriverLocationDto(
    @SerializedName("location") val location: LocationDto,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("accuracy") val accuracy: Float,
    @SerializedName("speed") val speed: Float,
    @SerializedName("bearing") val bearing: Float,
    @SerializedName("altitude") val altitude: Double?,
    @SerializedName("isMocked") val isMocked: Boolean?
)

/**
 * Takes latitude and longitude from tap30Location and copies the other fields by position, so they
 * must stay in the constructor's order.
 */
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
