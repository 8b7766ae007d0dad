package app.dto

import json.JsonName

/**
 * rideId and address are non-null, so every checkpoint names its ride and address.
 */
data class CheckpointDto(
    @field:JsonName("type") val type: CheckpointType2,
    @field:JsonName("rideId") val rideId: String,
    @field:JsonName("address") val address: String
)
