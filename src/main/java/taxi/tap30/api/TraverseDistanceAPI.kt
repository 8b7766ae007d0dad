/*
 * Traversed-distance calls: a GET of the current value and a POST of a competitor distance on the
 * same path.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.TraversedDistanceDto
import app.dto.VoidDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import taxi.tap30.driver.core.entity.CompetitorTraversedDistance

interface TraverseDistanceAPI {

    @GET("v2/traversedDistance")
    suspend fun getTraversedDistance(): ApiResponse<TraversedDistanceDto>

    /**
     * The body is the CompetitorTraversedDistance entity itself, serialized with no separate
     * request DTO.
     */
    @POST("v2/traversedDistance")
    suspend fun submitTraversedDistance(@Body distance: CompetitorTraversedDistance): VoidDto
}
