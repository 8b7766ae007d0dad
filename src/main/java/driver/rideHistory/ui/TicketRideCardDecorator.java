/*
 * Fills a ride-history card view from a RideHistory and toggles its destination list. decorate
 * starts the card collapsed, sets the title, date, time and price, and builds the address list
 * adapter. hideDestinations and showDestinations each rewire the toggle button's click listener to
 * call the other, so the button flips between the two states on every tap.
 */
package driver.rideHistory.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.datetime.JalaliDateTimeKt;
import app.ticket2.TicketAddressAdapter;
import app.ticket2.TicketAddressAdapter.AddressListItem;
import app.util.DimensionUtils;
import app.util.NumberFormatter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taxi.tap30.driver.core.entity.ModelsKt;
import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.TimeEpoch;
import taxi.tap30.driver.faq.R;

public final class TicketRideCardDecorator {
    /**
     * Collapses the card: the toggle button is relabeled to expand with a down arrow, its next
     * click calls showDestinations, and the destination list is set gone.
     */
    public final void hideDestinations(View view) {
        ((MaterialButton) view.findViewById(R.id.ticketRideToggleButton)).setOnClickListener(clickedView -> showDestinations(view));
        Button button = (MaterialButton) view.findViewById(R.id.ticketRideToggleButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "ticketRideToggleButton");
        button.setText(view.getContext().getText(taxi.tap30.driver.faq.R.string.ticket_ride_expand_item));
        ((MaterialButton) view.findViewById(R.id.ticketRideToggleButton)).setIconResource(taxi.tap30.driver.faq.R.drawable.ic_arrow_down_blue);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ticketRideDestinationList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "ticketRideDestinationList");
        DimensionUtils.gone(recyclerView);
    }

    /**
     * Mirrors hideDestinations: it relabels the button to collapse with an up arrow, makes its
     * next click call hideDestinations, and shows the list.
     */
    public final void showDestinations(View view) {
        Button button = (MaterialButton) view.findViewById(R.id.ticketRideToggleButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "ticketRideToggleButton");
        button.setText(view.getContext().getText(taxi.tap30.driver.faq.R.string.ticket_ride_collapse_item));
        ((MaterialButton) view.findViewById(R.id.ticketRideToggleButton)).setIconResource(taxi.tap30.driver.faq.R.drawable.ic_arrow_up_blue);
        ((MaterialButton) view.findViewById(R.id.ticketRideToggleButton)).setOnClickListener(clickedView -> hideDestinations(view));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ticketRideDestinationList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "ticketRideDestinationList");
        DimensionUtils.visible(recyclerView);
    }

    public final void decorate(View view, RideHistory rideHistory) {
        String str;
        String str2;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(rideHistory, "rideHistory");
        // A view decorated again always starts collapsed, whatever state an earlier ride left it
        // in.
        hideDestinations(view);
        TextView textView = (TextView) view.findViewById(R.id.ticketRideCardTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "ticketRideCardTitle");
        textView.setText(view.getContext().getString(ModelsKt.rideTypeTitleResource(rideHistory.getCarCategory())));
        TextView textView2 = (TextView) view.findViewById(R.id.ticketRideCardDate);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "ticketRideCardDate");
        TimeEpoch createdAt = rideHistory.getCreatedAt();
        // Without a creation time the date text is set to null, which clears the field.
        if (createdAt != null) {
            long j = createdAt.getTimeEpoch();
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            str = JalaliDateTimeKt.toJalaliDayMonthYearExpression(j, context);
        } else {
            str = null;
        }
        textView2.setText(str);
        TextView textView3 = (TextView) view.findViewById(R.id.ticketRideCardTime);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "ticketRideCardTime");
        TimeEpoch createdAt2 = rideHistory.getCreatedAt();
        // The time falls back to an empty string both when createdAt is null and when the
        // formatter returns null.
        if (createdAt2 == null || (str2 = JalaliDateTimeKt.toJalaliTimeExpression(createdAt2.getTimeEpoch())) == null) {
            str2 = "";
        }
        textView3.setText(str2);
        TextView textView4 = (TextView) view.findViewById(R.id.ticketRideCardPriceValue);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "ticketRideCardPriceValue");
        // The price is converted to Persian digits by NumberFormatter, and its currency label is
        // set separately below.
        textView4.setText(NumberFormatter.toPersianDigits(Integer.valueOf(rideHistory.getPrice()), true));
        TextView textView5 = (TextView) view.findViewById(R.id.ticketRideCardPriceCurrency);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "ticketRideCardPriceCurrency");
        textView5.setText(view.getContext().getString(taxi.tap30.driver.faq.R.string.pure_toman));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ticketRideDestinationList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "ticketRideDestinationList");
        TicketAddressAdapter ticketAddressAdapter = new TicketAddressAdapter();
        // The list runs origin, separator, then destinations with a separator between each pair;
        // for destinations A and B it becomes origin, separator, A, separator, B.
        List items = new ArrayList();
        items.add(new AddressListItem.AddressItem(rideHistory.getOrigin(), AddressListItem.AddressItem.AddressType.Origin));
        items.add(AddressListItem.SeparatorItem.INSTANCE);
        int nextIndex = 0;
        // getDestinations is read again on each turn through getLastIndex, so the last index is
        // recomputed per element. With no destinations the loop adds nothing, and the list ends
        // with the separator after the origin.
        Iterator<?> it = rideHistory.getDestinations().iterator();
        while (true) {
            // index counts destinations from zero; nextIndex carries it to the next turn of the
            // loop.
            int index = nextIndex;
            if (it.hasNext()) {
                Object item = it.next();
                int index2 = index + 1;
                // Guards against the int counter wrapping negative on a list with more than
                // Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each destination element is cast to String, so the list must hold strings.
                items.add(new AddressListItem.AddressItem((String) item, AddressListItem.AddressItem.AddressType.Destination));
                // Separator between destinations, none after the last one.
                if (index != CollectionsKt.getLastIndex(rideHistory.getDestinations())) {
                    items.add(AddressListItem.SeparatorItem.INSTANCE);
                }
                nextIndex = index2;
            } else {
                // Once the iterator is exhausted, the items go to the adapter and the adapter goes
                // to the list, which ends the method.
                ticketAddressAdapter.setItemsAndNotify(items);
                recyclerView.setAdapter(ticketAddressAdapter);
                return;
            }
        }
    }
}
