/*
 * Declares the FAQ and support-ticket calls to the server as Retrofit suspend functions: the FAQ
 * tree, tickets with their comments, details and unread count, and per-question answer ratings.
 */
package app.faq

import app.dto.ApiResponse
import app.dto.VoidDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FaqService {
    /**
     * With a null tag, Retrofit leaves the tag query parameter out of the URL.
     */
    @GET("v2.1/faq")
    suspend fun getFaqTree(@Query("tag") faqTag: FaqTag2?): ApiResponse<FaqTreeResponseDto>

    @POST("v2.1/faq/ticket")
    suspend fun submitTicket(@Body ticketRequestDto: TicketRequestDto): VoidDto

    @PUT("v2.2/faq/ticket/{ticketId}/comment")
    suspend fun commentOnTicket(@Path("ticketId") ticketId: String, @Body comment: CommentValue): ApiResponse<TicketDetailsResponse>

    /**
     * Retrofit fills path parts by name, so the URL carries limit before page even though the
     * method takes page first.
     */
    @GET("v2.1/faq/ticket/{limit}/{page}")
    suspend fun getTickets(@Path("page") page: Int, @Path("limit") limit: Int): ApiResponse<GetTicketsResponseDto>

    @GET("v2.2/faq/ticket/{ticketId}")
    suspend fun getTicketDetails(@Path("ticketId") ticketId: String): ApiResponse<TicketDetailsResponse>

    @GET("v2.1/faq/ticket/unreadCount")
    suspend fun getUnreadTicketsCount(): ApiResponse<UnreadTicketsCount>

    @PUT("v2.1/faq/question/{questionId}/rate")
    suspend fun rateFaqAnswer(@Path("questionId") ticketId: String, @Body rating: FaqRatingData): VoidDto

    @GET("v2.1/faq/question/{questionId}/userRating")
    suspend fun getFaqUserRate(@Path("questionId") questionIdToCheckFaqFor: String): ApiResponse<FaqRatingData>
}
