/*
 * Retrofit declarations for drives: the active drive, one drive by id with its cancellation
 * reasons, cancel and guide, and the drive history list and entries. The live calls are suspend
 * functions; the two history calls return an RxJava Single instead.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.CancellationReasonsResponseDto
import app.dto.CurrentDriveResponseDto
import app.dto.DriveGuideResponseDto
import app.dto.DriveHistoryByIdResponseDto
import app.dto.DriveHistoryListResponseDto
import app.dto.DriveResponseDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.driver.core.api.CancelRideRequestDto

interface DriveApi {

    @GET("v2/drive/active")
    suspend fun getActiveDrive(): ApiResponse<CurrentDriveResponseDto>

    @GET("v2/drive/{driveId}")
    suspend fun getDrive(@Path("driveId") driveId: String): ApiResponse<DriveResponseDto>

    @GET("v2/drive/{driveId}/cancellationReasons")
    suspend fun getDriveCancellationReasons(@Path("driveId") driveId: String): ApiResponse<CancellationReasonsResponseDto>

    /**
     * Shares CancelRideRequestDto with RideApi.cancelRide, but here the path takes a drive id
     * string rather than an integer ride id.
     */
    @POST("v2/drive/{driveId}/cancel")
    suspend fun cancelDrive(@Path("driveId") driveId: String, @Body request: CancelRideRequestDto): VoidDto

    @GET("v2/drive/{driveId}/guide")
    suspend fun getDriveGuide(@Path("driveId") driveId: String): ApiResponse<DriveGuideResponseDto>

    /**
     * History pages use limit and skip; limit 10 with skip 20 asks for the third page of ten.
     */
    @GET("v2/drive/history")
    fun getDriveHistory(@Query("limit") limit: Int, @Query("skip") skip: Int): Single<ApiResponse<DriveHistoryListResponseDto>>

    @GET("v2/drive/history/{driveId}")
    fun getDriveHistoryById(@Path("driveId") driveId: String): Single<ApiResponse<DriveHistoryByIdResponseDto>>
}
