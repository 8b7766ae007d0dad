package app.faq

import app.base.Base
import app.base.TicketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * [FaqUpdatesSource] is a source for updates data, providing a filtered view of the data from
 * the FAQ data store.
 *
 * @property faqDataStore The data source for FAQ updates.
 */
class FaqUpdatesSource(dataSource: TicketDataSource) {
    val faqDataStore: TicketDataSource = dataSource


    /**
     * Returns a [Flow] of [Base.TicketSubmitted] emissions from the FAQ data store.
     *
     * faqUpdates() is called once per call of this method. Every collect of the returned flow
     * collects that upstream again; values that are not TicketSubmitted, including null, are
     * dropped.
     *
     * @return The [Flow] of [Base.TicketSubmitted] emissions.
     */
    fun getFaqTicketSubmittedUpdates(): Flow<Base.TicketSubmitted> =
        faqDataStore.faqUpdates().filterIsInstance()
}
