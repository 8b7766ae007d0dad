package app.mapper;

import android.content.Context;

import app.base.Mapper;

import app.datetime.JalaliDateTimeKt;

import app.util.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.RideStatus;
import taxi.tap30.driver.core.entity.ServiceCategoryType;
import taxi.tap30.driver.core.entity.TimeEpoch;
import taxi.tap30.driver.viewmodel.TripHistoryViewModel;

/**
 * mapper for mapping ride history entity to it's view model
 *
 * */
public final class RideHistoryViewModelMapper
        extends Mapper<RideHistory, TripHistoryViewModel.RideHistoryViewModel> {

    /**
     * Used to resolve the string resources and to build the Jalali date text.
     */
    public final Context context;

    public RideHistoryViewModelMapper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Applies a specific function on the given value and returns the result.
     *
     * @param ride the given value to be applied on the specific function.
     * @return result of the application of specific function.
     */
    @Override
    public TripHistoryViewModel.RideHistoryViewModel apply(RideHistory ride) {
        Intrinsics.checkParameterIsNotNull(ride, "ride");
        // Stays null when the ride has no creation time, so the view model gets null rather than
        // placeholder text.
        String displayTime = null;
        TimeEpoch createdAt = ride.getCreatedAt();
        if (createdAt != null) {
            displayTime =
                    JalaliDateTimeKt.toJalaliDateTimeExpression(createdAt.getTimeEpoch(), context);
        }
        // The price is written in Persian digits inside the toman string resource. The other
        // history mappers format prices the same way, so keep them in step.
        String priceText =
                context.getString(taxi.tap30.api.R.string.toman, NumberFormatter.toPersianDigits(ride.getPrice(),
                        true));
        Intrinsics.checkExpressionValueIsNotNull(priceText, "context.getString(R.stri\u2026ce.toPersianDigits(true))");
        String originAddress = ride.getOrigin();
        List<String> destinations = ride.getDestinations();
        RideStatus rideStatus = ride.getStatus();
        ServiceCategoryType serviceCategoryType = ride.getCarCategory();

        // Origin, destinations, status and category pass through unchanged.
        return new TripHistoryViewModel.RideHistoryViewModel(displayTime, priceText,
                originAddress, destinations, rideStatus, serviceCategoryType);
    }
}
