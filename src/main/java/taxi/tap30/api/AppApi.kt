/*
 * Retrofit declarations for app-wide calls: the update requirement for a platform, enabled
 * features, the GMS lookup keyed by ABI, SDK level and density, a package-name report and the
 * device-info upload. The four Single methods send nothing until subscribed; updateDeviceInfo is a
 * suspend call that returns a bare VoidDto, not an ApiResponse wrapper.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.AppVersionsDto
import app.dto.EnabledFeaturesDto
import app.dto.GmsVersionDto
import app.dto.PackageNameIssueDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import taxi.tap30.driver.core.api.UpdateDeviceInfoApiDto

interface AppApi {

    @GET("v2/app/version")
    fun getUpdateRequirement(@Query("platform") platform: String): Single<ApiResponse<AppVersionsDto>>

    @GET("v2/app/features")
    fun getEnabledFeatures(): Single<ApiResponse<EnabledFeaturesDto>>

    @GET("v2/app/gms")
    fun getGooglePlayServicesUrl(
        @Query("abi") abi: String,
        @Query("sdk") sdk: Int,
        @Query("density") density: Int
    ): Single<ApiResponse<GmsVersionDto>>

    @POST("v2/app/packageNameIssue")
    fun reportPackageNameIssue(): Single<ApiResponse<PackageNameIssueDto>>

    @PUT("v2/app/deviceInfo")
    suspend fun updateDeviceInfo(@Body request: UpdateDeviceInfoApiDto): VoidDto
}
