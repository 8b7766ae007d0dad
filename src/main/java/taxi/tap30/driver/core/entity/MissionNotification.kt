/*
 * A mission notification for a ride id, with its goal and message.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class MissionNotification(
    val rideId: Int,
    val goal: MissionGoal,
    val message: String
) : Serializable
