package app.faq;

import app.dto.ApiResponse;
import app.dto.VoidDto;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each call is a suspend-style method with a Continuation as its last parameter.
 */
public interface FaqService {
    @GET("v2.1/faq")
    Object getFaqTree(@Query("tag") FaqTag2 faqTag, Continuation<? super ApiResponse<FaqTreeResponseDto>> continuation);

    @POST("v2.1/faq/ticket")
    Object submitTicket(@Body TicketRequestDto2 ticketRequestDto, Continuation<? super VoidDto> continuation);

    /**
     * The comment and details endpoints use v2.2 while the rest use v2.1. Both return
     * TicketDetailsResponse.
     */
    @PUT("v2.2/faq/ticket/{ticketId}/comment")
    Object commentOnTicket(@Path("ticketId") String ticketId, @Body CommentValue commentValue, Continuation<? super ApiResponse<TicketDetailsResponse>> continuation);

    /**
     * The path lists limit before page, while the method declares page first. Values bind by name,
     * not by position.
     */
    @GET("v2.1/faq/ticket/{limit}/{page}")
    Object getTickets(@Path("page") int page, @Path("limit") int limit, Continuation<? super ApiResponse<GetTicketsResponse>> continuation);

    @GET("v2.2/faq/ticket/{ticketId}")
    Object getTicketDetails(@Path("ticketId") String ticketId, Continuation<? super ApiResponse<TicketDetailsResponse>> continuation);

    @GET("v2.1/faq/ticket/unreadCount")
    Object getUnreadTicketsCount(Continuation<? super ApiResponse<UnreadTicketsCount>> continuation);

    @PUT("v2.1/faq/question/{questionId}/rate")
    Object rateFaqAnswer(@Path("questionId") String questionId, @Body FaqRatingData faqRatingData, Continuation<? super VoidDto> continuation);

    @GET("v2.1/faq/question/{questionId}/userRating")
    Object getFaqUserRate(@Path("questionId") String questionId, Continuation<? super ApiResponse<FaqRatingData>> continuation);
}
