/*
 * A drive checkpoint of a given type, with its ride id and address.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Checkpoint(
    val type: CheckpointType,
    val rideId: String,
    val address: String
) : Serializable
