/*
 * Builds the detail item for one drive from three parts. The driver income becomes a toman amount
 * in Persian digits, and the drive receipt passes through unchanged. Each finished ride gets its
 * own view model. Rides are filtered by status first and then numbered with Persian ordinals
 * starting at one, so the labels count only finished rides.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.base.Mapper;

import app.util.NumberFormatter;

import app.ui2.DetailItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import taxi.tap30.driver.core.entity.DriveHistoryDetailed;
import taxi.tap30.driver.core.entity.DriveHistoryRide;
import taxi.tap30.driver.core.entity.DriveReceipt;
import taxi.tap30.driver.core.entity.RideStatus;
import taxi.tap30.driver.viewmodel.DriveHistoryRideViewModel;

public final class DriveHistoryDetailMapper extends Mapper<DriveHistoryDetailed, DetailItem> {
    public final Context context;

    public DriveHistoryDetailMapper(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public DetailItem apply(DriveHistoryDetailed historyDetail) {
        Intrinsics.checkParameterIsNotNull(historyDetail, "historyDetail");
        Integer driverIncome = historyDetail.getDriverIncome();
        // A null driver income leaves totalPrice null instead of a formatted price.
        String totalPrice = driverIncome != null ? this.context.getString(taxi.tap30.api.R.string.toman, NumberFormatter.toPersianDigits(driverIncome, true)) : null;
        DriveReceipt driveReceiptDetail = historyDetail.getDriveReceipt();
        List rideList = historyDetail.getRides();
        Iterable rides = (Iterable) rideList;
        Collection finishedRides = new ArrayList();
        for (Object ride : rides) {
            // Only FINISHED rides are kept; rides whose statuses run FINISHED, something else,
            // FINISHED produce two entries.
            if (((DriveHistoryRide) ride).getStatus() == RideStatus.FINISHED) {
                finishedRides.add(ride);
            }
        }
        rides = (List) finishedRides;
        Iterable ridesToMap = rides;
        // collectionSizeOrDefault uses the source size as the initial capacity, or 10 when the
        // source is not a Collection.
        Collection rideViewModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(rides, 10));
        int index = 0;
        for (Object item : ridesToMap) {
            int nextIndex = index + 1;
            // The counter goes negative only after wrapping past Integer.MAX_VALUE, and that case
            // is reported as an index overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            DriveHistoryRide ride = (DriveHistoryRide) item;
            // index is zero-based, so the first finished ride is labelled with ordinal 1 and the
            // second with ordinal 2.
            String string = this.context.getString(taxi.tap30.api.R.string.trip_number, NumberFormatter.toPersianOrdinal(index + 1));
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026 + 1).toPersianOrdinal())");
            rideViewModels.add(new DriveHistoryRideViewModel(string, ride));
            index = nextIndex;
        }
        return new DetailItem(totalPrice, driveReceiptDetail, (List) rideViewModels);
    }
}
