package app.faq;

import app.base.Base;
import app.base.TicketDataSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * [FaqUpdatesSource] is a source for updates data, providing a filtered view of the data from
 * the FAQ data store.
 *
 * @property faqDataStore The data source for FAQ updates.
 */
public final class FaqUpdatesSource {
    public final TicketDataSource faqDataStore;

    public FaqUpdatesSource(TicketDataSource faqDataStore) {
        this.faqDataStore = faqDataStore;
    }


    /**
     * Returns a [Flow] of [Base.TicketSubmitted] emissions from the FAQ data store.
     *
     * @return The [Flow] of [Base.TicketSubmitted] emissions.
     */
    public final Flow<Base.TicketSubmitted> getFaqTicketSubmittedUpdates() {
        // faqUpdates() is called once per call of this method. Every collect of the returned flow
        // collects that upstream again. The unchecked cast holds because FilteredCollector passes
        // on only Base.TicketSubmitted values.
        return (Flow<Base.TicketSubmitted>) new FaqUpdatesFlow(faqDataStore.faqUpdates());
    }

    /**
     * Custom [Flow] implementation that wraps a [Base] flow and passes on only
     * [Base.TicketSubmitted] values.
     *
     * @param T The type of the [Flow].
     * @param flow The base [Flow] to wrap.
     * @property flow The wrapped [Flow].
     */
    private static final class FaqUpdatesFlow<T> implements Flow<T> {
        private final Flow flow;

        /**
         * Constructs a [FaqUpdatesFlow] instance with the specified [flow].
         *
         * @param flow The base [Flow] to wrap.
         */
        public FaqUpdatesFlow(Flow flow) {
            this.flow = flow;
        }

        /**
         * Collects [Base] emissions from the wrapped [flow] and emits them to the provided [FlowCollector].
         *
         * @param collector The [FlowCollector] to emit the collected values to.
         *
         * @param continuation The associated [Continuation].
         *
         * @return The result of the [collect] operation.
         */
        @Override
        public Object collect(FlowCollector collector,
                              Continuation continuation) {
            // Each collect wraps the given collector in a new FilteredCollector, so collectors
            // share no state.
            final Object collect =
                    FaqUpdatesFlow.this.flow.collect(new FilteredCollector(collector), continuation);
            // The suspended marker must be returned unchanged so the caller suspends. Any other
            // result means upstream completed, which is reported as Unit.
            if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return collect;
            }
            return Unit.INSTANCE;
        }

        /**
         * [FilteredCollector] is a private nested class used by [FaqUpdatesFlow.collect].
         *
         * It filters the [Base] emissions from the wrapped [flow] and emits them to the
         * provided [FlowCollector].
         *
         * @param collector The [FlowCollector] to emit the collected values to.
         */
        private static final class FilteredCollector implements FlowCollector<Object> {
            private final FlowCollector collector;

            public FilteredCollector(final FlowCollector $this_unsafeFlow) {
                this.collector = $this_unsafeFlow;
            }

            /**
             * [emit] is a suspend function from [FlowCollector].
             *
             * Emits only [Base.TicketSubmitted] values from the wrapped [flow] to the [collector].
             *
             * @return The [collector]'s [emit] result.
             */
            @Override
            public Object emit(Object value, Continuation continuation) {
                final FlowCollector collector = this.collector;
                final Base it2;
                // Values that are not TicketSubmitted, including null, are dropped without
                // suspending. Returning Unit lets upstream go on emitting.
                if ((it2 = (Base)(value instanceof Base.TicketSubmitted ? value : null)) != null) {
                    final Object emit = collector.emit(it2, continuation);
                    // Passes suspension through so a slow downstream collector also holds back
                    // upstream.
                    if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return emit;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
