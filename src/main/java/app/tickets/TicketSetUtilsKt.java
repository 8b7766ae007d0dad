/*
 * Turns a list of QueueItem values into RecyclerItem wrappers, each tagged with a view type, and
 * hands them to a TicketListAdapter in one update call.
 */
package app.tickets;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import EQS.RecyclerItem;

public final class TicketSetUtilsKt {
    public static final void changeDataSet(TicketListAdapter ticketListAdapter, List<? extends QueueItem> list) {
        Intrinsics.checkParameterIsNotNull(ticketListAdapter, "$this$changeDataSet");
        Intrinsics.checkParameterIsNotNull(list, "ticketList");
        // Pre-sizes the list to the input size; the default of 10 applies only to iterables that
        // are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (QueueItem queueItem : list) {
            arrayList.add(new RecyclerItem<>(queueItem, viewType(queueItem)));
        }
        ticketListAdapter.update(arrayList, false, false);
    }

    // 1 for ticket rows, 2 for separator rows
    public static final int viewType(QueueItem queueItem) {
        int i;
        // Any other QueueItem subtype throws NoWhenBranchMatchedException, so the adapter never
        // receives a view type it has no binder for.
        if (queueItem instanceof QueueItem.TicketItem) {
            i = 1;
        } else if (queueItem instanceof QueueItem.Separator) {
            i = 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
