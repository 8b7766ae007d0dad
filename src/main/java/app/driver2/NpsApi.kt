/*
 * Retrofit endpoints for the driver's NPS rating, the legacy rating and conduct; each payload
 * arrives inside the ApiResponse "data" envelope.
 */
package app.driver2

import app.dto.ApiResponse
import app.dto.DriverRatingResponseDto
import retrofit2.http.GET

interface NpsApi {
   @GET("v2/rating/nps")
   suspend fun getNps(): ApiResponse<NpsResponse>

   @GET("v2/driver/nps")
   suspend fun getLegacyDriverNps(): ApiResponse<DriverRatingResponseDto>

   @GET("v2/conduct/driver")
   suspend fun getNpsConduct(): ApiResponse<DriverNps.Conduct>
}
