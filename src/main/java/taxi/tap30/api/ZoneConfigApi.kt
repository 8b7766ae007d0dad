/*
 * Zone config read and update on one path; the PUT answers with the resulting config wrapped in
 * ApiResponse.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.ZoneConfigResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import taxi.tap30.driver.core.api.ZoneConfigRequestDto

interface ZoneConfigApi {

    @GET("v2/driver/zoneConfig")
    suspend fun getDriverZoneConfig(): ApiResponse<ZoneConfigResponseDto>

    @PUT("v2/driver/zoneConfig")
    suspend fun updateDriverZoneConfig(@Body request: ZoneConfigRequestDto): ApiResponse<ZoneConfigResponseDto>
}
