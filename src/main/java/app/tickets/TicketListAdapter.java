/*
 * Builds a RecyclerView adapter for a ticket list that shows ticket rows, separator rows, a
 * loading row and a retry row. Each binder pairs a layout with a view type and a function that
 * fills a recycled view from a QueueItem. View type 1 is tickets and 2 is separators, matching
 * what TicketSetUtilsKt.viewType assigns. Taps on a ticket row pass its Ticket2 to the first
 * callback, and taps on the retry row call the second callback with no argument. Status text and
 * color come from TicketStatusResources.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.faq.Ticket2;
import app.faq.TicketPreview;
import app.datetime.JalaliDateTimeKt;
import recycler.BaseRecyclerAdapter;
import EQS.RecyclerViewBinder;
import app.util.ResourceUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import taxi.tap30.driver.faq.R;

public final class TicketListAdapter extends BaseRecyclerAdapter<QueueItem> {
    /**
     * function1 receives the tapped ticket, and function0 runs when the retry row is tapped. The
     * binders capture both and call them only from click listeners.
     */
    public TicketListAdapter(final Function1<? super Ticket2, Unit> function1, final Function0<Unit> function0) {
        super(CollectionsKt.listOf(new RecyclerViewBinder[]{new RecyclerViewBinder(R.layout.item_tickets, 1, new Function2<View, QueueItem, Unit>() {
            // Binds a ticket row: title, optional preview, date, time, status and seen state
            @Override
            public Unit invoke(View view, QueueItem ticketItem) {
                Intrinsics.checkParameterIsNotNull(view, "$receiver");
                Intrinsics.checkParameterIsNotNull(ticketItem, "ticketItem");
                // The cast holds because this binder is registered for view type 1, which viewType
                // gives only to TicketItem values.
                final Ticket2 ticket = ((QueueItem.TicketItem) ticketItem).getTicket();
                TextView titleText = (TextView) view.findViewById(R.id.ticketItemTitle);
                Intrinsics.checkExpressionValueIsNotNull(titleText, "ticketItemTitle");
                titleText.setText(ticket.getTitle());
                TicketPreview preview = ticket.getPreview();
                // The group is set both ways because rows are recycled. A view that showed a
                // preview before must have it hidden again when the new ticket has none.
                if (preview != null) {
                    TextView previewText = (TextView) view.findViewById(R.id.ticketPreviewText);
                    Intrinsics.checkExpressionValueIsNotNull(previewText, "ticketPreviewText");
                    previewText.setText(preview.getTitle());
                    Group previewGroup = (Group) view.findViewById(R.id.ticketPreviewItemsGroup);
                    Intrinsics.checkExpressionValueIsNotNull(previewGroup, "ticketPreviewItemsGroup");
                    ViewUtils.visible(previewGroup);
                } else {
                    Group previewGroup = (Group) view.findViewById(R.id.ticketPreviewItemsGroup);
                    Intrinsics.checkExpressionValueIsNotNull(previewGroup, "ticketPreviewItemsGroup");
                    ViewUtils.gone(previewGroup);
                }
                TextView dateText = (TextView) view.findViewById(R.id.ticketCreatedDateText);
                Intrinsics.checkExpressionValueIsNotNull(dateText, "ticketCreatedDateText");
                long updatedAt = ticket.getUpdatedAt();
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Both the date and the time shown come from updatedAt; only the date formatter
                // also takes the view's Context.
                dateText.setText(JalaliDateTimeKt.toJalaliDayMonthYearExpression(updatedAt, context));
                TextView timeText = (TextView) view.findViewById(R.id.ticketCreatedTimeText);
                Intrinsics.checkExpressionValueIsNotNull(timeText, "ticketCreatedTimeText");
                timeText.setText(JalaliDateTimeKt.toJalaliTimeExpression(ticket.getUpdatedAt()));
                TextView statusText = (TextView) view.findViewById(R.id.ticketStatusText);
                Intrinsics.checkExpressionValueIsNotNull(statusText, "ticketStatusText");
                statusText.setText(view.getContext().getString(TicketStatusResources.titleResource(ticket.getStatus())));
                TextView statusColorText = (TextView) view.findViewById(R.id.ticketStatusText);
                Context context1 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context1, "context");
                // The color depends on both the status and the seen flag, so the same status can
                // be drawn in different colors.
                statusColorText.setTextColor(ResourceUtils.getColorCompat(context1,
                        TicketStatusResources.statusColorResource(ticket.getStatus(), ticket.getSeen())));
                View seenState = view.findViewById(R.id.ticketItemSeenState);
                Intrinsics.checkExpressionValueIsNotNull(seenState, "ticketItemSeenState");
                // The unseen marker shows only while getSeen() is false, and setting GONE
                // otherwise clears it on a recycled row.
                seenState.setVisibility(!ticket.getSeen() ? View.VISIBLE : View.GONE);
                // A new listener is set on every bind, so a recycled row calls back with the
                // ticket it shows now, not one it showed earlier.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        function1.invoke(ticket);
                    }
                });
                return Unit.INSTANCE;
            }
        }), new RecyclerViewBinder(R.layout.item_ticket_separator, 2, new Function2<View, QueueItem, Unit>() {
            @Override
            public Unit invoke(View view, QueueItem separator) {
                Intrinsics.checkParameterIsNotNull(view, "$receiver");
                Intrinsics.checkParameterIsNotNull(separator, "separator");
                TextView separatorTitle = (TextView) view.findViewById(R.id.ticketSeparatorTitle);
                Intrinsics.checkExpressionValueIsNotNull(separatorTitle, "ticketSeparatorTitle");
                // The cast holds because view type 2 is given only to Separator items.
                separatorTitle.setText(((QueueItem.Separator) separator).getText());
                return Unit.INSTANCE;
            }
        })}), RecyclerViewBinder.Companion.forLoading(R.layout.item_loading, new Function2<View, Object, Unit>() {
            // The loading row needs no binding
            @Override
            public Unit invoke(View view, Object obj) {
                Intrinsics.checkParameterIsNotNull(view, "$receiver");
                Intrinsics.checkParameterIsNotNull(obj, "it");
                return Unit.INSTANCE;
            }
        }), RecyclerViewBinder.Companion.forRetry(R.layout.item_retry, new Function2<View, Object, Unit>() {
            @Override
            public Unit invoke(final View view, Object obj) {
                Intrinsics.checkParameterIsNotNull(view, "$receiver");
                Intrinsics.checkParameterIsNotNull(obj, "it");
                // The retry row ignores its item and only forwards taps to function0.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        function0.invoke();
                    }
                });
                return Unit.INSTANCE;
            }
        }));
        Intrinsics.checkParameterIsNotNull(function1, "onTicketSelectionClicked");
        Intrinsics.checkParameterIsNotNull(function0, "onRetryButtonClicked");
    }
}
