/*
 * Declares ticket event streams: a Base update flow, an unseen-count flow and a seen-ticket-id
 * flow.
 */
package app.base;

import kotlinx.coroutines.flow.Flow;

public interface TicketDataSource {

    Flow<Base> faqUpdates();

    void ticketUnSeenUpdates(int unSeen);

    Flow<Integer> ticketUnSeenFlow();

    void ticketSubmitted();

    void ticketSeen(String ticketId);

    Flow<String> seenTicketsFlow();
}
