/*
 * Turns one drive history entity into a trip-history row view model. The id, car category and
 * status pass through unchanged. The creation time becomes a Jalali date-time text, and the price
 * becomes a toman string in Persian digits. Checkpoints go through mapCheckpoints, which colours
 * each one by whether it belongs to the same ride as the first checkpoint.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.base.Mapper;

import app.datetime.JalaliDateTimeKt;

import app.util.NumberFormatter;

import app.ui2.ScoreColor;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.driver.core.entity.Checkpoint;
import taxi.tap30.driver.core.entity.DriveHistory;
import taxi.tap30.driver.core.entity.DriveStatus;
import taxi.tap30.driver.core.entity.ServiceCategoryType;
import taxi.tap30.driver.core.entity.TimeEpoch;
import taxi.tap30.driver.viewmodel.CheckpointViewModel;
import taxi.tap30.driver.viewmodel.TripHistoryViewModel;

public final class DriveHistoryViewModelMapper extends Mapper<DriveHistory, TripHistoryViewModel.DriveHistoryViewModel> {
    public final Context context;

    public DriveHistoryViewModelMapper(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final List<CheckpointViewModel> mapCheckpoints(List<Checkpoint> checkpoints) {
        List maxarrayList= new ArrayList<>();
        List<Checkpoint> sourceList=checkpoints;
        // An empty list is turned into null so that the loop and the get(0) below are skipped, and
        // the method returns an empty result instead of doing an index lookup on an empty list.
        if (sourceList.isEmpty()) sourceList=null;
        List<Checkpoint> checkpoints2=sourceList;
        if(checkpoints2!=null){
            CharSequence first;
            first=checkpoints2.get(0).getRideId();
            for (Checkpoint c:checkpoints2) {
                ScoreColor displayScoreColor;
                // Checkpoints that share the first checkpoint's ride id are BLACK and the rest are
                // GRAY, in input order; ride ids A, A, B give BLACK, BLACK, GRAY.
                if(Intrinsics.areEqual(c.getRideId(),first)){
                    displayScoreColor=ScoreColor.BLACK;
                }else{
                    displayScoreColor=ScoreColor.GRAY;
                }
                maxarrayList.add(new CheckpointViewModel(c.getAddress(),displayScoreColor,c.getType()));
            }
        }
        return maxarrayList;
    }

    @Override
    public TripHistoryViewModel.DriveHistoryViewModel apply(DriveHistory driveHistory) {
    Intrinsics.checkParameterIsNotNull(driveHistory, "driveHistory");
    String id = driveHistory.getId();
    ServiceCategoryType carType = driveHistory.getCarCategory();
    String str = null;
    TimeEpoch createdAt = driveHistory.getCreatedAt();
    // Without a creation time the date text stays null rather than being formatted.
    if (createdAt != null) {
        str = JalaliDateTimeKt.toJalaliDateTimeExpression(createdAt.getTimeEpoch(), this.context);
    }
    DriveStatus driveStatus = driveHistory.getStatus();
    List<CheckpointViewModel> mapCheckpoints = mapCheckpoints(driveHistory.getCheckpoints());
    String string = this.context.getString(taxi.tap30.api.R.string.toman, NumberFormatter.toPersianDigits(driveHistory.getPrice(), true));
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026ce.toPersianDigits(true))");
    return new TripHistoryViewModel.DriveHistoryViewModel(id, carType, str, driveStatus, mapCheckpoints, string);
}
}
