/*
 * Exposes the ticket data source's flow of seen ticket ids, passing each call straight to the data
 * source given at construction.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import app.base.TicketDataSource;

public final class FaqSeenIdsSource {
    public final TicketDataSource dataStore;

    public FaqSeenIdsSource(TicketDataSource ticketDataSource) {
        Intrinsics.checkParameterIsNotNull(ticketDataSource, "faqDataStore");
        this.dataStore = ticketDataSource;
    }

    public final Flow<String> getSeenIdsFlow() {
        return this.dataStore.seenTicketsFlow();
    }
}
