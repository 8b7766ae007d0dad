/*
 * Retrofit declarations for the signed-in driver: profile and info, status, car category and line
 * opt-out, heatmap, background check and toll, revenue, performance, credit threshold, favorite
 * destinations, referrals, messages, nps and location uploads. Status, carCategory and
 * positiveCreditThreshold each carry a GET and a PUT on one path, so reading and writing a setting
 * share a URL. Every read here comes wrapped in ApiResponse and every write returns a bare
 * VoidDto, either through an RxJava Single or as a suspend call, chosen per method.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.CheckDriverBackgroundResponseDto
import app.dto.CurrentDriverStatusDto
import app.dto.DriverMessagesDto
import app.dto.DriverRatingResponseDto
import app.dto.FavoriteDestinationDto
import app.dto.FavoriteDestinationStatusDto
import app.dto.GetDriverAdditionalInfoResponseDto
import app.dto.HeatmapDto
import app.dto.LineOptOutResult
import app.dto.PerformanceInfoDto
import app.dto.PositiveCreditThresholdResponseDto
import app.dto.ReferralRewardDto
import app.dto.ReferredUsersDto
import app.dto.RevenueDto
import app.dto.SelectedCarCategoryResponseDto
import app.dto.UserResponseDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.driver.core.api.ActivateFavoriteDestinationRequestDto
import taxi.tap30.driver.core.api.AddFavoriteDestinationRequestDto
import taxi.tap30.driver.core.api.ExpireFavoriteDestinationRequestDto
import taxi.tap30.driver.core.api.SelectCarCategoryRequestDto
import taxi.tap30.driver.core.api.SubmitReferralRequestDto
import taxi.tap30.driver.core.api.UpdateDriverLocationRequestDto
import taxi.tap30.driver.core.api.UpdateDriverStatusRequestDto
import taxi.tap30.driver.core.api.UpdatePositiveCreditThresholdRequestDto

interface DriverApi {

    /**
     * The v2/user path is read here, while RegistrationApi posts and puts to the same path for
     * login and registration.
     */
    @GET("v2/user")
    fun getUser(): Single<ApiResponse<UserResponseDto>>

    @GET("v2/driver/info")
    fun getDriverAdditionalInfo(): Single<ApiResponse<GetDriverAdditionalInfoResponseDto>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null driveId requests the
     * status with no drive named.
     */
    @GET("v2/driver/status")
    suspend fun getDriverCurrentStatus(@Query("driveId") driveId: String?): ApiResponse<CurrentDriverStatusDto>

    @PUT("v2/driver/status")
    suspend fun updateDriverStatus(@Body request: UpdateDriverStatusRequestDto): VoidDto

    @GET("v2/driver/carCategory")
    suspend fun getSelectedCarCategory(): ApiResponse<SelectedCarCategoryResponseDto>

    @PUT("v2/driver/carCategory")
    suspend fun updateSelectedCarCategory(@Body request: SelectCarCategoryRequestDto): VoidDto

    @GET("v2/driver/carCategory/optOutReasons")
    suspend fun getLineOptOutReasons(): ApiResponse<LineOptOutResult>

    /**
     * Coordinates go as query values, so latitude 35.7 and longitude 51.4 give
     * ?latitude=35.7&longitude=51.4.
     */
    @GET("v2/heatmap")
    fun getHeatmap(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<ApiResponse<HeatmapDto>>

    @GET("v2/driver/background")
    fun checkDriverBackground(): Single<ApiResponse<CheckDriverBackgroundResponseDto>>

    /**
     * Bodiless POST; its Single carries nothing beyond success or error.
     */
    @POST("v2/driver/background/payment")
    fun payDriverBackgroundToll(): Single<VoidDto>

    @GET("v2/driver/revenue")
    fun getDriverRevenue(): Single<ApiResponse<RevenueDto>>

    @GET("v2/driver/performance")
    fun getPerformanceInfo(): Single<ApiResponse<PerformanceInfoDto>>

    @GET("v2/driver/positiveCreditThreshold")
    fun getPositiveCreditThreshold(): Single<ApiResponse<PositiveCreditThresholdResponseDto>>

    @PUT("v2/driver/positiveCreditThreshold")
    fun updatePositiveCreditThreshold(@Body request: UpdatePositiveCreditThresholdRequestDto): Single<VoidDto>

    /**
     * The list arrives inside ApiResponse as a JSON array of FavoriteDestinationDto.
     */
    @GET("v2/driver/favoriteDestination")
    fun getFavoriteDestinations(): Single<ApiResponse<List<FavoriteDestinationDto>>>

    @GET("v2/driver/favoriteDestination/status")
    fun getFavoriteDestinationStatus(): Single<ApiResponse<FavoriteDestinationStatusDto>>

    /**
     * Adding, activating and expiring each POST a body; activate and expire name the destination
     * by favoriteDestinationId in that body, while deletion puts the id in the path.
     */
    @POST("v2/driver/favoriteDestination")
    fun addFavoriteDestination(@Body request: AddFavoriteDestinationRequestDto): Single<VoidDto>

    @POST("v2/driver/favoriteDestination/activate")
    fun activeFavoriteDestination(@Body request: ActivateFavoriteDestinationRequestDto): Single<VoidDto>

    @POST("v2/driver/favoriteDestination/expire")
    fun expireFavoriteDestination(@Body request: ExpireFavoriteDestinationRequestDto): Single<VoidDto>

    @DELETE("v2/driver/favoriteDestination/{favoriteDestinationId}")
    fun deleteFavoriteDestination(@Path("favoriteDestinationId") id: String): Single<VoidDto>

    @GET("v2/driver/referral/reward")
    fun getReferralReward(): Single<ApiResponse<ReferralRewardDto>>

    /**
     * Referred users are paged by a single page number, with no limit parameter.
     */
    @GET("v2/driver/referral/referredUsers")
    fun getReferredUsers(@Query("page") page: Int): Single<ApiResponse<ReferredUsersDto>>

    @POST("v2/driver/referral")
    fun submitReferralByName(@Body request: SubmitReferralRequestDto): Single<VoidDto>

    @GET("v2/driver/messages")
    fun getDriverMessagesList(): Single<ApiResponse<DriverMessagesDto>>

    @GET("v2/driver/nps")
    fun getDriverNps(): Single<ApiResponse<DriverRatingResponseDto>>

    /**
     * Online and offline location batches share UpdateDriverLocationRequestDto and differ only in
     * path, so the caller's choice of method picks the endpoint.
     */
    @POST("v2/driver/location")
    suspend fun updateDriverLocations(@Body request: UpdateDriverLocationRequestDto): VoidDto

    @POST("v2/driver/location/offline")
    suspend fun updateOfflineDriverLocations(@Body request: UpdateDriverLocationRequestDto): VoidDto
}
