/*
 * Ride proposal calls: accepting one by id with no body, and acknowledging through a request body.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.DaltaTiaAcceptResponseDto
import app.dto.VoidDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.driver.core.api.DaltaTiaAckRequestDto

interface RideProposalApi {

    /**
     * daltaTiaId fills the rideProposalId placeholder, since Retrofit binds by the annotation's
     * name, not the Kotlin parameter name.
     */
    @POST("v2/rideProposal/{rideProposalId}/accept")
    suspend fun daltaTiaAccepted(@Path("rideProposalId") daltaTiaId: Int): ApiResponse<DaltaTiaAcceptResponseDto>

    @POST("v2/rideProposal/ack")
    suspend fun sendDaltaTiaAck(@Body request: DaltaTiaAckRequestDto): VoidDto
}
