package taxi.tap30.driver.core.api

import app.dto.RideProposalSourceDto
import json.JsonName

import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.DaltaTiaId

/**
 * The source goes out under the key "source", not under the property's own name.
 */
data class DaltaTiaAckRequestDto(
    @JsonName("daltaTiaId")
    val daltaTiaId: DaltaTiaId,
    @JsonName("rideId")
    val rideId: RideId,
    @JsonName("source")
    val daltaTiaSourceDto: RideProposalSourceDto
)
