/*
 * Support calls: tutorial courses, videos and hints, FAQ categories and answer ratings, and
 * tickets. Methods mix RxJava Single with suspend functions, and paths mix the v2 and v2.1
 * prefixes, each fixed per method.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.GetTutorialCoursesResponseDto
import app.dto.TutorialHintsResponseDto
import app.dto.UnseenVideoCountResponseDto
import app.dto.VoidDto
import app.dto.FaqCategoriesResponseDto
import app.dto.FaqRateRequestDto
import app.dto.FaqUserRatingDto
import app.dto.GetActiveTicketsCountResponseDto
import app.dto.GetTicketsResponseDto
import app.dto.SendTicketRequestDto
import app.dto.TicketDetailResponseDto
import io.reactivex.Single
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.driver.core.api.ViewTutorialHintsRequestDto

interface SupportApi {

    @GET("v2/support/tutorial/course")
    fun getTutorialCourses(): Single<ApiResponse<GetTutorialCoursesResponseDto>>

    /**
     * Marks a video seen with a bodiless POST keyed by its id.
     */
    @POST("v2/support/tutorial/video/{videoId}/seen")
    fun updateVideoStatus(@Path("videoId") videoId: String): Single<VoidDto>

    @GET("v2/support/tutorial/video/unseenCount")
    suspend fun getUnseenVideoCount(): ApiResponse<UnseenVideoCountResponseDto>

    @GET("v2/support/tutorial/hint")
    suspend fun getTutorialHints(): ApiResponse<TutorialHintsResponseDto>

    @POST("v2/support/tutorial/hint/view")
    suspend fun viewHints(@Body request: ViewTutorialHintsRequestDto): VoidDto

    /**
     * FAQ categories are selected by a required tag query value.
     */
    @GET("v2.1/faq")
    fun getFaqCategories(@Query("tag") tag: String): Single<ApiResponse<FaqCategoriesResponseDto>>

    @POST("v2.1/faq/ticket")
    fun sendTicket(@Body request: SendTicketRequestDto): Single<VoidDto>

    /**
     * Retrofit binds path values by name, not argument order, so getTickets(page = 2, limit = 10)
     * requests v2.1/faq/ticket/10/2.
     */
    @GET("v2.1/faq/ticket/{limit}/{page}")
    fun getTickets(@Path("page") page: Int, @Path("limit") limit: Int): Single<ApiResponse<GetTicketsResponseDto>>

    @GET("v2/faq/ticket/{ticketId}")
    fun getTicketDetail(@Path("ticketId") ticketId: String): Single<ApiResponse<TicketDetailResponseDto>>

    /**
     * The question id fills the path and FaqRateRequestDto is the body; reading that rating back
     * uses the sibling userRating path.
     */
    @PUT("v2.1/faq/question/{questionId}/rate")
    fun rateFaqAnswer(@Path("questionId") questionId: String, @Body rating: FaqRateRequestDto): Single<VoidDto>

    @GET("v2.1/faq/question/{questionId}/userRating")
    fun getFaqRating(@Path("questionId") questionId: String): Single<ApiResponse<FaqUserRatingDto>>

    @GET("v2/faq/ticket/activeCount")
    fun getActiveTicketsCount(): Single<ApiResponse<GetActiveTicketsCountResponseDto>>
}
