package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.GetTutorialCoursesResponseDto
import app.dto.TutorialHintsResponseDto
import app.dto.UnseenVideoCountResponseDto
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.driver.core.api.ViewTutorialHintsRequestDto

interface SupportApi {

    @GET("v2/support/tutorial/course")
    fun getTutorialCourses(): Single<ApiResponse<GetTutorialCoursesResponseDto>>

    @POST("v2/support/tutorial/video/{videoId}/seen")
    fun updateVideoStatus(@Path("videoId") videoId: String): Single<VoidDto>

    @GET("v2/support/tutorial/video/unseenCount")
    suspend fun getUnseenVideoCount(): ApiResponse<UnseenVideoCountResponseDto>

    @GET("v2/support/tutorial/hint")
    suspend fun getTutorialHints(): ApiResponse<TutorialHintsResponseDto>

    @POST("v2/support/tutorial/hint/view")
    suspend fun viewHints(@Body request: ViewTutorialHintsRequestDto): VoidDto
}
