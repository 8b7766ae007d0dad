/*
 * Ride calls keyed by an integer ride id in the path: status update, cancel and rate as suspend
 * POSTs, plus the history list and entries.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.DriveResponseDto
import app.dto.RideHistoryListResponseDto
import app.dto.RideHistoryResponseDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.driver.core.api.CancelRideRequestDto
import taxi.tap30.driver.core.api.RateRideRequestDto
import taxi.tap30.driver.core.api.UpdateRideStatusRequestDto

interface RideApi {

    /**
     * Unlike cancel and rate, a status update returns the resulting drive wrapped in ApiResponse.
     */
    @POST("v2/ride/{rideId}/status")
    suspend fun updateRideStatus(@Path("rideId") rideId: Int, @Body request: UpdateRideStatusRequestDto): ApiResponse<DriveResponseDto>

    @POST("v2/ride/{rideId}/cancel")
    suspend fun cancelRide(@Path("rideId") rideId: Int, @Body request: CancelRideRequestDto): VoidDto

    @POST("v2/ride/{rideId}/rate")
    suspend fun rateRide(@Path("rideId") rideId: Int, @Body request: RateRideRequestDto): VoidDto

    /**
     * Paged by limit and offset; limit 10 with offset 20 asks for items 21 to 30.
     */
    @GET("v2/ride/history")
    fun fetchRideHistory(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<ApiResponse<RideHistoryListResponseDto>>

    @GET("v2/ride/history/{rideId}")
    fun getRideHistoryById(@Path("rideId") rideId: Int): Single<ApiResponse<RideHistoryResponseDto>>

    /**
     * Same response type as getRideHistoryById, but from the /details path and as a suspend call.
     */
    @GET("v2/ride/history/{rideId}/details")
    suspend fun getRideHistoryDetails(@Path("rideId") rideId: Int): ApiResponse<RideHistoryResponseDto>
}
