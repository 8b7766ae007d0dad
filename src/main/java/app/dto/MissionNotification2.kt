/*
 * A message tied to a ride, naming whether it concerns the pickup or the drop.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MissionNotification2(
    @SerializedName("rideId") val rideId: Int,
    @SerializedName("goal") val goal: MissionGoalDto,
    @SerializedName("message") val message: String
)
