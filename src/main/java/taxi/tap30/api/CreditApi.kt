/*
 * Credit balance and its history, each wrapped in ApiResponse and delivered as a Single.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.CreditData
import app.dto.CreditHistoryData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CreditApi {

    @GET("v2/credit")
    fun getUserCredit(): Single<ApiResponse<CreditData>>

    /**
     * Paged by offset and limit; offset 20 with limit 10 asks for items 21 to 30.
     */
    @GET("v2/credit/history")
    fun getUserCreditHistory(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<ApiResponse<CreditHistoryData>>
}
