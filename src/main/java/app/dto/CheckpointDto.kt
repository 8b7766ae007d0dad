/*
 * Ties a checkpoint's type and address to one ride, identified by its rideId string.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CheckpointDto(
    @field:SerializedName("type") val type: CheckpointType2,
    @field:SerializedName("rideId") val rideId: String,
    @field:SerializedName("address") val address: String
)
