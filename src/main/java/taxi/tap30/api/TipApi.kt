/*
 * One suspend read of the tip status, returned as a TipSummary entity inside ApiResponse.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import retrofit2.http.GET
import taxi.tap30.driver.core.entity.TipSummary

interface TipApi {

    @GET("v2/tip/status")
    suspend fun getTipStatus(): ApiResponse<TipSummary>
}
