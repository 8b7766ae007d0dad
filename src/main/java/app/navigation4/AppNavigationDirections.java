/*
 * Supplies the navigation actions of the app graph. Each static method except actionCancelDrive
 * hands its arguments to NavigationDirections and returns what that gives back. actionCancelDrive
 * builds a local CancelDriveAction instead. That action keeps its one argument in argumentMap
 * under the key "drive", turns it into a Bundle in getArguments, and reports
 * R.id.action_cancelDrive as the id a NavController uses to choose the destination. Its equals,
 * hashCode and toString are all derived from that drive and the action id.
 */
package app.navigation4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.ride.navactions.NavigationDirections;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.NeedsReRoute;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.Tac;
import taxi.tap30.driver.domain.entity.TutorialPayload;
import taxi.tap30.driver.navigation.ControllerDestination;
import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto;
import taxi.tap30.driver.navigation.R;

public class AppNavigationDirections {
    @NonNull
    public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive upcomingDrive) {
        return NavigationDirections.actionUpcomingDriveIntroduction(upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.DriveGuidanceAction actionDriveGuidance(@NonNull String driveStatus) {
        return NavigationDirections.actionDriveGuidance(driveStatus);
    }

    @NonNull
    public static NavigationDirections.FullPageTutorialAction actionFullPageTutorial(@NonNull TutorialPayload tutorialPayload) {
        return NavigationDirections.actionFullPageTutorial(tutorialPayload);
    }

    @NonNull
    public static NavDirections actionLogin() {
        return NavigationDirections.actionLogin();
    }

    @NonNull
    public static NavigationDirections.OpenDaltaTiaAction actionOpenDaltaTia(@NonNull DaltaTia daltaTia) {
        return NavigationDirections.actionOpenDaltaTia(daltaTia);
    }

    @NonNull
    public static NavDirections actionMainScreen() {
        return NavigationDirections.actionMainScreen();
    }

    @NonNull
    public static NavigationDirections.NeedsReRouteAction actionNeedsReRoute(@NonNull NeedsReRoute needsReRoute, @NonNull Drive previousTarget) {
        return NavigationDirections.actionNeedsReRoute(needsReRoute, previousTarget);
    }

    @NonNull
    public static NavDirections actionNpsHome() {
        return NavigationDirections.actionNpsHome();
    }

    @NonNull
    public static NavigationDirections.NpsPassengerFeedbackAction actionNpsPassengerFeedback(@NonNull NpsImprovementSuggestionNto npsImprovementSuggestionNto) {
        return NavigationDirections.actionNpsPassengerFeedback(npsImprovementSuggestionNto);
    }

    @NonNull
    public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive drive, @Nullable Drive upcomingDrive) {
        return NavigationDirections.actionOpenDrive(drive, upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.OpenDriveRateAction actionOpenDriveRate(@NonNull Drive drive, @Nullable Drive suggestedDrive) {
        return NavigationDirections.actionOpenDriveRate(drive, suggestedDrive);
    }

    @NonNull
    public static NavigationDirections.ControllerFragmentAction actionControllerFragment(@NonNull ControllerDestination controllerDestination) {
        return NavigationDirections.actionControllerFragment(controllerDestination);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(@NonNull Drive upcomingDrive, @NonNull Drive currentDrive) {
        // The arguments reach NavigationDirections.actionUpcomingDrive in the reverse of this
        // method's parameter order: currentDrive first, then upcomingDrive.
        return NavigationDirections.actionUpcomingDrive(currentDrive, upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(@NonNull DaltaTia corpRide) {
        return NavigationDirections.actionUpcomingDriveProposal(corpRide);
    }

    @NonNull
    public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String phoneNumber) {
        return NavigationDirections.actionVerifyCode(phoneNumber);
    }

    @NonNull
    public static NavigationDirections.SignUpAction actionSignUp(@Nullable Tac signUpTac) {
        // signUpTac is @Nullable, so callers may pass null here.
        return NavigationDirections.actionSignUp(signUpTac);
    }

    @NonNull
    public static NavDirections actionSplash() {
        return NavigationDirections.actionSplash();
    }

    @NonNull
    public static CancelDriveAction actionCancelDrive(@NonNull Drive drive) {
        // Unlike the other actions, this one is built locally; the constructor rejects a null
        // drive.
        return new CancelDriveAction(drive);
    }

    /**
     * Implements NavDirections by pairing a fixed action id with the Bundle built from
     * argumentMap.
     */
    public static class CancelDriveAction implements NavDirections {
        /**
         * A raw map whose only key in this class is "drive"; getDrive, getArguments, equals and
         * hashCode all read that entry from here.
         */
        public final HashMap argumentMap = new HashMap();

        public CancelDriveAction(@NonNull Drive drive) {
            // @NonNull is not enforced at run time, so this explicit check is what keeps the
            // constructor from storing a null drive; a null throws IllegalArgumentException
            // instead.
            if (drive == null) {
                throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
            } else {
                this.argumentMap.put("drive", drive);
            }
        }

        @NonNull
        public CancelDriveAction setDrive(@NonNull Drive drive) {
            if (drive == null) {
                // Same guard as the constructor: a null replacement throws and leaves the stored
                // drive as it was.
                throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
            } else {
                this.argumentMap.put("drive", drive);
                // Returns the same instance, so calls can be chained.
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // After construction the key is always present, because the constructor stores it or
            // throws.
            if (this.argumentMap.containsKey("drive")) {
                Drive drive = (Drive)this.argumentMap.get("drive");
                // The branch depends on the Drive type, not on the value, so every call takes the
                // same path; a null value would go through putParcelable.
                if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
                    __result.putParcelable("drive", (Parcelable)Parcelable.class.cast(drive));
                } else {
                    // A Drive that is neither Parcelable nor Serializable fails here, when the
                    // Bundle is built, not when the action is constructed.
                    if (!Serializable.class.isAssignableFrom(Drive.class)) {
                        throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("drive", (Serializable)Serializable.class.cast(drive));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_cancelDrive;
        }

        @NonNull
        public Drive getDrive() {
            // Casts the stored value back; it is null only if the "drive" entry is absent from the
            // map.
            return (Drive)this.argumentMap.get("drive");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && CancelDriveAction.class == object.getClass()) {
                CancelDriveAction that = (CancelDriveAction)object;
                // Compares whether each map holds the key before comparing values, so an action
                // without the entry never equals one that has it.
                if (this.argumentMap.containsKey("drive") != that.argumentMap.containsKey("drive")) {
                    return false;
                } else {
                    if (this.getDrive() != null) {
                        if (!this.getDrive().equals(that.getDrive())) {
                            return false;
                        }
                    } else if (that.getDrive() != null) {
                        return false;
                    }

                    // The action id is the same constant for every CancelDriveAction, so in
                    // practice equality rests on the drives.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Combines the drive hash and the action id; for example, a drive hash of 5 gives 31 *
            // (31 + 5) + actionId = 1116 + actionId, and a null drive counts as 0.
            return 31 * (31 + (this.getDrive() != null ? this.getDrive().hashCode() : 0)) + this.getActionId();
        }

        @Override
        public String toString() {
            // Produces text such as ActionCancelDrive(actionId=<id>){drive=<the drive's
            // toString>}.
            return "ActionCancelDrive(actionId=" + this.getActionId() + "){drive=" + this.getDrive() + "}";
        }
    }
}
