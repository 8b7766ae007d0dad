/*
 * Loyalty club calls: status and all levels as wrapped reads, plus a join.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.GetLoyaltyStatusResponseDto
import app.dto.LoyaltyAllLevelsDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST

interface LoyaltyApi {

    @GET("v2/loyalty/status")
    fun getLoyaltyStatus(): Single<ApiResponse<GetLoyaltyStatusResponseDto>>

    @GET("v2/loyalty/levels")
    fun getLoyaltyLevels(): Single<ApiResponse<LoyaltyAllLevelsDto>>

    /**
     * Bodiless POST whose Single carries only success or error.
     */
    @POST("v2/loyalty/join")
    fun joinLoyaltyClub(): Single<VoidDto>
}
