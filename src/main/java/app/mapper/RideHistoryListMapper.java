/*
 * Maps a list of ride history entities into list-row view models, one per entity in input order.
 * Each row gets the creation time as Jalali date-time text and the price as a toman string with
 * Persian digits. Origin, destinations, status and car category pass through unchanged.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.base.Mapper;

import app.datetime.JalaliDateTimeKt;

import app.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.TimeEpoch;
import taxi.tap30.driver.viewmodel.TripHistoryViewModel;

/*
* Mapper for converting ride histories entities into list view models*/
public final class RideHistoryListMapper extends Mapper<List<RideHistory>, List<TripHistoryViewModel.RideHistoryViewModel>> {
    public final Context context;

    public RideHistoryListMapper(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public List<TripHistoryViewModel.RideHistoryViewModel> apply(List<RideHistory> rideHistories) {
        Intrinsics.checkParameterIsNotNull(rideHistories, "rideHistories");

        // An empty input returns an empty list.
        List<TripHistoryViewModel.RideHistoryViewModel> workingList = new ArrayList<>();
        Iterator iterator = rideHistories.iterator();
        while (iterator.hasNext()) {
            RideHistory history = (RideHistory) iterator.next();
            TimeEpoch createdAt = history.getCreatedAt();
            String displayTime;
            // A ride without a creation time gets a null display time rather than formatted text.
            if (createdAt == null) {
                displayTime = null;
            } else {
                displayTime = JalaliDateTimeKt.toJalaliDateTimeExpression(createdAt.getTimeEpoch(), this.context);
            }
            // The price is placed into the toman string resource; the check that follows only
            // asserts that getString returned a non-null value.
            String string = this.context.getString(taxi.tap30.api.R.string.toman, NumberFormatter.toPersianDigits(history.getPrice(), true));
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026ce.toPersianDigits(true))");
            // The constructor takes its arguments in this order: display time, price text, origin,
            // destinations, status, car category.
            TripHistoryViewModel.RideHistoryViewModel viewModel = new TripHistoryViewModel.RideHistoryViewModel(displayTime, string, history.getOrigin(), history.getDestinations(), history.getStatus(), history.getCarCategory());
            workingList.add(viewModel);
        }
        return workingList;
    }
}
