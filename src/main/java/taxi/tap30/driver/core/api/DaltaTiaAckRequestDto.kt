/*
 * Request body acknowledging a DaltaTia for a ride, including where the proposal came from.
 */
package taxi.tap30.driver.core.api

import app.dto.RideProposalSourceDto
import com.google.gson.annotations.SerializedName

import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.DaltaTiaId

data class DaltaTiaAckRequestDto(
    @SerializedName("daltaTiaId")
    val daltaTiaId: DaltaTiaId,
    @SerializedName("rideId")
    val rideId: RideId,
    @SerializedName("source")
    val daltaTiaSourceDto: RideProposalSourceDto
)
