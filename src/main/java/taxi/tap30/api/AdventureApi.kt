package taxi.tap30.api

import app.dto.AdventuresResponseDto
import app.dto.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AdventureApi {

    /**
     * Each status goes as its own "status" query parameter.
     */
    @GET("v2/adventure")
    suspend fun getAdventures(
        @Query("status") statuses: List<String>,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ApiResponse<AdventuresResponseDto>
}
