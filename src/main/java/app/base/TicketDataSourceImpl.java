/*
 * Backs each ticket stream with its own conflated broadcast channel. Setter methods push a value
 * into a channel, and the flow methods wrap that channel with asFlow, so each collector sees the
 * latest value and whatever follows it.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TicketDataSourceImpl implements TicketDataSource {
    /**
     * Conflated, so a collector that subscribes late gets only the most recent Base value, not
     * earlier ones.
     */
    public final ConflatedBroadcastChannel<Base> faqUpdatesChannel = new ConflatedBroadcastChannel<>();

    public final ConflatedBroadcastChannel<Integer> unseenCountChannel = new ConflatedBroadcastChannel<>();
    @Override
    public Flow<Base> faqUpdates() {
        return FlowKt.asFlow(faqUpdatesChannel);
    }

    public final ConflatedBroadcastChannel<String> seenTicketsChannel = new ConflatedBroadcastChannel<>();

    @Override
    public Flow<String> seenTicketsFlow() {
        return FlowKt.asFlow(seenTicketsChannel);
    }

    @Override
    public void ticketSeen(String ticketId) {
        Intrinsics.checkParameterIsNotNull(ticketId, "ticketId");
        ChannelsKt.sendBlocking(seenTicketsChannel, ticketId);
    }

    @Override
    public void ticketSubmitted() {
        faqUpdatesChannel.offer(Base.TicketSubmitted.INSTANCE);
    }

    @Override
    public Flow<Integer> ticketUnSeenFlow() {
        return FlowKt.asFlow(unseenCountChannel);
    }

    @Override
    public void ticketUnSeenUpdates(int unSeen) {
        // Each new count replaces the previous one, so collectors that lag behind skip
        // intermediate counts.
        unseenCountChannel.offer(unSeen);
    }

}
