/*
 * Splash-time fetch of the driver's initial data as one Single wrapped in ApiResponse.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.GetDriverSplashDataResponseDto
import io.reactivex.Single
import retrofit2.http.GET

interface InitialApi {

    @GET("v2/driver/init")
    fun getInitialData(): Single<ApiResponse<GetDriverSplashDataResponseDto>>
}
