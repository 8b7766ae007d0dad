/*
 * Debug upload of one driver location as a suspend POST whose response is read as VoidDto.
 */
package taxi.tap30.api

import app.dto.VoidDto
import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.driver.core.api.LogDriverLocationRequest

interface DebugApi {

    @POST("v2/debug/location")
    suspend fun logDriverLocation(@Body request: LogDriverLocationRequest): VoidDto
}
