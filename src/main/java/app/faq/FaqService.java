package app.faq;

import app.dto.ApiResponse;
import app.dto.VoidDto;

import kotlin.coroutines.Continuation;

/**
 * Each call is a suspend-style method with a Continuation as its last parameter.
 */
public interface FaqService {
    @SPJ.YCE_2("v2.1/faq")
    Object getFaqTree(@SPJ.IRK_2("tag") FaqTag2 faqTag, Continuation<? super ApiResponse<FaqTreeResponseDto>> continuation);

    @SPJ.UFF_2("v2.1/faq/ticket")
    Object submitTicket(@SPJ.NZV TicketRequestDto2 ticketRequestDto, Continuation<? super VoidDto> continuation);

    /**
     * The comment and details endpoints use v2.2 while the rest use v2.1. Both return
     * TicketDetailsResponse.
     */
    @SPJ.LMH_2("v2.2/faq/ticket/{ticketId}/comment")
    Object commentOnTicket(@SPJ.VLN_2("ticketId") String ticketId, @SPJ.NZV CommentValue commentValue, Continuation<? super ApiResponse<TicketDetailsResponse>> continuation);

    /**
     * The path lists limit before page, while the method declares page first. Values bind by name,
     * not by position.
     */
    @SPJ.YCE_2("v2.1/faq/ticket/{limit}/{page}")
    Object getTickets(@SPJ.VLN_2("page") int page, @SPJ.VLN_2("limit") int limit, Continuation<? super ApiResponse<GetTicketsResponse>> continuation);

    @SPJ.YCE_2("v2.2/faq/ticket/{ticketId}")
    Object getTicketDetails(@SPJ.VLN_2("ticketId") String ticketId, Continuation<? super ApiResponse<TicketDetailsResponse>> continuation);

    @SPJ.YCE_2("v2.1/faq/ticket/unreadCount")
    Object getUnreadTicketsCount(Continuation<? super ApiResponse<UnreadTicketsCount>> continuation);

    @SPJ.LMH_2("v2.1/faq/question/{questionId}/rate")
    Object rateFaqAnswer(@SPJ.VLN_2("questionId") String questionId, @SPJ.NZV FaqRatingData faqRatingData, Continuation<? super VoidDto> continuation);

    @SPJ.YCE_2("v2.1/faq/question/{questionId}/userRating")
    Object getFaqUserRate(@SPJ.VLN_2("questionId") String questionId, Continuation<? super ApiResponse<FaqRatingData>> continuation);
}
