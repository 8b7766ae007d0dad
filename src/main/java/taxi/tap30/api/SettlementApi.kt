/*
 * Settlement calls: current settlement info, supported banks per settlement type, banking info and
 * settlement config updates, and a withdrawal request.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.BanksDto
import app.dto.SettlementInfoDto
import app.dto.SettlementSettingDto2
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import taxi.tap30.driver.core.api.SettlementTypeDto
import taxi.tap30.driver.core.api.UpdateDriverBankingInfoRequestDto
import taxi.tap30.driver.core.api.UpdateSettlementTypeRequestDto

interface SettlementApi {

    @GET("v2/settlement")
    fun getUserSettlement(): Single<ApiResponse<SettlementInfoDto>>

    /**
     * The enum goes through Retrofit's string conversion, which without a registered converter is
     * its toString().
     */
    @GET("v2/settlement/banks")
    fun getSupportedBanks(@Query("settlementType") settlementType: SettlementTypeDto): Single<ApiResponse<BanksDto>>

    @PUT("v2/settlement/bankingInfo")
    fun updateDriverBankingInfo(@Body request: UpdateDriverBankingInfoRequestDto): Single<VoidDto>

    /**
     * Unlike the banking info update, the config update returns the resulting settings wrapped in
     * ApiResponse.
     */
    @PUT("v2/settlement/config")
    fun updateSettlementConfig(@Body request: UpdateSettlementTypeRequestDto): Single<ApiResponse<SettlementSettingDto2>>

    @POST("v2/settlement/withdraw")
    fun withdraw(): Single<VoidDto>
}
