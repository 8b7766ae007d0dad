package app.drive.data;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.FaqAnswerUserRate;
import taxi.tap30.driver.core.entity.FaqCategory;
import taxi.tap30.driver.core.entity.FaqRating;
import taxi.tap30.driver.core.entity.FaqTag;
import taxi.tap30.driver.core.entity.Ticket;
import taxi.tap30.driver.core.entity.TicketBriefInfo;
import taxi.tap30.driver.core.entity.TicketDetail;
import io.reactivex.Completable;

/**
 * Reads return an RxJava Single, which emits exactly one value or an error; sendTicket and
 * rateFaqAnswer return Completable instead. getTickets needs both a page and a page size, and the
 * active ticket count comes back boxed as Integer.
 */
public interface SupportTicketService {
    /**
     * Sends a ticket
     *
     * @param ticketBriefInfo to be sent
     */
    Completable sendTicket(TicketBriefInfo ticketBriefInfo);

    /**
     * returns a list of tickets
     *
     * @param page     to be queried
     * @param pageSize of each page
     */
    Single<List<Ticket>> getTickets(int page, int pageSize);

    /**
     * returns detailed ticket info
     *
     * @param ticketId to be queried
     */
    Single<TicketDetail> getTicketDetailById(String ticketId);

    /**
     * returns FAQ categories
     *
     * @param faqTag to be queried
     */
    Single<List<FaqCategory>> getFaqCategories(FaqTag faqTag);

    /**
     * Rates a Faq Item
     *
     * @param faqId  to be queried
     * @param rating of faq category
     */
    Completable rateFaqAnswer(String faqId, FaqRating rating);

    /**
     * Gets the rated faq info
     *
     * @param faqId to be queried
     */
    Single<FaqAnswerUserRate> getFaqRating(String faqId);

    /**
     * returns the number of active tickets
     */
    Single<Integer> getActiveTicketsCount();

}
