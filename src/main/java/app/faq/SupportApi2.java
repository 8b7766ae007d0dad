package app.faq;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions as seen from Java. The returned Object is either the result itself or
 * the coroutine suspended marker, in which case the result arrives through the Continuation.
 */
public interface SupportApi2 {
    Object getActiveTicketsCount(Continuation<? super UnreadTicketsCount2> continuation);

    Object getTickets(int page, int size,
                      Continuation<? super List<Ticket2>> continuation);

    Object getTicketDetails(String id,
                            Continuation<? super TicketDetails> continuation);

    Object getFaqData(FaqTag2 tag,
                      Continuation<? super FaqData> continuation);

    Object submitTicket(SubmitTicketData data,
                        Continuation<? super Unit> continuation);

    /**
     * Returns the ticket details as they are after the comment.
     */
    Object commentOnTicket(String id,
                           CommentValue comment,
                           Continuation<? super TicketDetails> continuation);

    Object submitFaqAnswerRate(String id,
                               FaqRate rate,
                               Continuation<? super Unit> continuation);

    Object getFaqUserRate(String id,
                          Continuation<? super FaqRate> continuation);
}
