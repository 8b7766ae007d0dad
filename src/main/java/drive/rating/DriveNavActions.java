/*
 * Collects static factories for navigation actions, and all but one simply forward their arguments
 * to NavigationDirections and return its action object. The exception is the rate-drive-to-survey
 * step, which is built here as RateDriveToSurveyAction, a NavDirections holding an optional
 * SurveyData in a string-keyed map. That class turns the map into a Bundle on demand, writing the
 * value as Parcelable or Serializable depending on what SurveyData implements. It pairs that
 * Bundle with its fixed action id so a navigation controller can carry out the move.
 */
package drive.rating;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import app.ride.navactions.NavigationDirections;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.NeedsReRoute;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.Tac;
import taxi.tap30.driver.domain.entity.TutorialPayload;
import taxi.tap30.driver.navigation.ControllerDestination;
import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto;
import taxi.tap30.driver.navigation.R;
import taxi.tap30.driver.navigation.SurveyData;

public class DriveNavActions {
    @NonNull
    public static NavigationDirections.CancelDriveAction actionCancelDrive(@NonNull Drive drive) {
        return NavigationDirections.actionCancelDrive(drive);
    }

    @NonNull
    public static NavigationDirections.ControllerFragmentAction actionControllerFragment(@NonNull ControllerDestination controllerDestination) {
        return NavigationDirections.actionControllerFragment(controllerDestination);
    }

    @NonNull
    public static NavigationDirections.DriveGuidanceAction actionDriveGuidance(@NonNull String id) {
        return NavigationDirections.actionDriveGuidance(id);
    }

    @NonNull
    public static NavigationDirections.FullPageTutorialAction actionFullPageTutorial(@NonNull TutorialPayload tutorial) {
        return NavigationDirections.actionFullPageTutorial(tutorial);
    }

    /**
     * Login, main screen, NPS home and splash take no arguments, so they return plain
     * NavDirections rather than a typed action.
     */
    @NonNull
    public static NavDirections actionLogin() {
        return NavigationDirections.actionLogin();
    }

    @NonNull
    public static NavDirections actionMainScreen() {
        return NavigationDirections.actionMainScreen();
    }

    @NonNull
    public static NavigationDirections.NeedsReRouteAction actionNeedsReRoute(@NonNull NeedsReRoute needsReRoute, @NonNull Drive drive) {
        return NavigationDirections.actionNeedsReRoute(needsReRoute, drive);
    }

    @NonNull
    public static NavDirections actionNpsHome() {
        return NavigationDirections.actionNpsHome();
    }

    @NonNull
    public static NavigationDirections.NpsPassengerFeedbackAction actionNpsPassengerFeedback(@NonNull NpsImprovementSuggestionNto daltaTiaId) {
        return NavigationDirections.actionNpsPassengerFeedback(daltaTiaId);
    }

    /**
     * Here upcomingDrive may be null while drive must not, and both are passed on unchanged.
     */
    @NonNull
    public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive drive, @Nullable Drive upcomingDrive) {
        return NavigationDirections.actionOpenDrive(drive, upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.OpenDriveRateAction actionOpenDriveRate(@NonNull Drive drive, @Nullable Drive upcomingDrive) {
        return NavigationDirections.actionOpenDriveRate(drive, upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.OpenDaltaTiaAction actionOpenDaltaTia(@NonNull DaltaTia proposal) {
        return NavigationDirections.actionOpenDaltaTia(proposal);
    }

    /**
     * Builds the local action class instead of forwarding, and a null SurveyData is accepted and
     * still stored under the data key.
     */
    @NonNull
    public static RateDriveToSurveyAction actionRateDriveToSurvey(@Nullable SurveyData data) {
        return new RateDriveToSurveyAction(data);
    }

    @NonNull
    public static NavigationDirections.SignUpAction actionSignUp(@Nullable Tac tac) {
        return NavigationDirections.actionSignUp(tac);
    }

    @NonNull
    public static NavDirections actionSplash() {
        return NavigationDirections.actionSplash();
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(@NonNull Drive currentDrive, @NonNull Drive upcomingDrive) {
        return NavigationDirections.actionUpcomingDrive(currentDrive, upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive upcomingDrive) {
        return NavigationDirections.actionUpcomingDriveIntroduction(upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(@NonNull DaltaTia proposal) {
        return NavigationDirections.actionUpcomingDriveProposal(proposal);
    }

    @NonNull
    public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String mobile) {
        return NavigationDirections.actionVerifyCode(mobile);
    }

    public static class RateDriveToSurveyAction implements NavDirections {
        /**
         * Raw map from argument name to value; the constructor always puts the data key, so it is
         * present even when its value is null, which equals and getArguments both depend on.
         */
        public final HashMap arguments;

        public RateDriveToSurveyAction(@Nullable SurveyData data) {
            this.arguments = new HashMap();
            this.arguments.put("data", data);
        }

        @Nullable
        public SurveyData getData() {
            // Unchecked cast of whatever was stored under data, returning null when null was
            // stored.
            return (SurveyData) this.arguments.get("data");
        }

        public int getActionId() {
            // Every instance has the same id, so two of these actions can differ only by their
            // data.
            return R.id.action_rate_drive_to_survey;
        }

        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes to the returned Bundle do not touch
            // this action.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("data")) {
                SurveyData data = (SurveyData) this.arguments.get("data");
                // The branch follows what SurveyData implements, not the value: if it is
                // Parcelable, or the value is null, putParcelable is used, so null data yields a
                // data key mapped to null; otherwise Serializable is tried, and a type that is
                // neither throws.
                if (Parcelable.class.isAssignableFrom(SurveyData.class) || data == null) {
                    result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
                } else if (Serializable.class.isAssignableFrom(SurveyData.class)) {
                    result.putSerializable("data", (Serializable) Serializable.class.cast(data));
                } else {
                    throw new UnsupportedOperationException(SurveyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @NonNull
        public RateDriveToSurveyAction setData(@Nullable SurveyData data) {
            // Overwrites the stored value and returns this so calls can be chained.
            this.arguments.put("data", data);
            return this;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && RateDriveToSurveyAction.class == object.getClass()) {
                RateDriveToSurveyAction that = (RateDriveToSurveyAction) object;
                // Key presence is compared first, then the data values with null-safe equals, and
                // last the action ids.
                if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                    return false;
                }
                if (getData() != null) {
                    if (!getData().equals(that.getData())) {
                        return false;
                    }
                } else if (that.getData() != null) {
                    return false;
                }
                if (getActionId() == that.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            // Mixes the data's hash and the action id with 31 as multiplier; with null data and
            // action id A the result is (1*31+0)*31+A = 961+A.
            return (((1 * 31) + (getData() != null ? getData().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionRateDriveToSurvey(actionId=" + getActionId() + "){data=" + getData() + "}";
        }
    }
}
