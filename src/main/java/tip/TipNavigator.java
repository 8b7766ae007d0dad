package tip;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.TipSummary;

/**
 * This class is responsible for carrying out navigation commands to the different components in the
 * {@link tip} package of the app
 */
public final class TipNavigator implements app.ride.navactions.TipNavigator {
    /**
     * Kotlin's parameter check throws before any dialog is shown if activity or message is null.
     */
    @Override
    public void openTipHomePage(AppCompatActivity activity, long rideId, String message) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(message, "message");

        TipHomeDialog.Companion.show(
                activity.getSupportFragmentManager(), rideId, message);
    }

    /**
     * The same contract applies here: both arguments are checked for null before the dialog opens.
     */
    @Override
    public void openTipMoreInfo(AppCompatActivity activity, TipSummary tipSummary) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(tipSummary, "tipSummary");

        TipMoreInfoDialog.Companion.show(
                activity.getSupportFragmentManager(), tipSummary);
    }
}
