/*
 * Gathers static factories for navigation actions. Most of them return the object from the
 * same-named NavigationDirections method unchanged; actionRouting and actionNeedsReRoute instead
 * build the two nested NavDirections classes defined here. Each nested class keeps its arguments
 * in a string-keyed map, checks for null arguments in its constructor and setters, and turns the
 * map into a Bundle in getArguments. It also reports a fixed action id from R.id; equals, hashCode
 * and toString cover both the arguments and that id.
 */
package drive.inride;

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

public class NavDirectionsFactory {

    /**
     * Returns the result of NavigationDirections.actionControllerFragment as is; this class adds
     * no checks of its own to this or to the other delegating methods.
     */
    @NonNull
    public static NavigationDirections.ControllerFragmentAction actionControllerFragment(
            @NonNull ControllerDestination controllerDestination) {
        return NavigationDirections.actionControllerFragment(controllerDestination);
    }

    @NonNull
    public static NavigationDirections.SignUpAction actionSignUp(@Nullable Tac tac) {
        return NavigationDirections.actionSignUp(tac);
    }

    @NonNull
    public static NavigationDirections.NpsPassengerFeedbackAction actionNpsPassengerFeedback(
            @NonNull NpsImprovementSuggestionNto npsFeedback) {
        return NavigationDirections.actionNpsPassengerFeedback(npsFeedback);
    }

    /**
     * phone is forwarded untouched; no format check happens in this class.
     */
    @NonNull
    public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String phone) {
        return NavigationDirections.actionVerifyCode(phone);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(
            @NonNull DaltaTia upcomingDaltaTia) {
        return NavigationDirections.actionUpcomingDriveProposal(upcomingDaltaTia);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(
            @NonNull Drive cancelledDrive) {
        return NavigationDirections.actionUpcomingDriveIntroduction(cancelledDrive);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(
            @NonNull Drive currentDrive, @NonNull Drive upcomingDrive) {
        return NavigationDirections.actionUpcomingDrive(currentDrive, upcomingDrive);
    }

    @NonNull
    public static NavigationDirections.OpenDaltaTiaAction actionOpenDaltaTia(
            @NonNull DaltaTia daltaTia) {
        return NavigationDirections.actionOpenDaltaTia(daltaTia);
    }

    @NonNull
    public static NavigationDirections.OpenDriveRateAction actionOpenDriveRate(@NonNull Drive currentDrive,
                                                                               @Nullable Drive upcomingDrive) {
        return NavigationDirections.actionOpenDriveRate(currentDrive, upcomingDrive);
    }

    /**
     * Accepts a null upcomingDrive, as actionOpenDriveRate does; currentDrive is annotated
     * non-null but is not checked in this class.
     */
    @NonNull
    public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive currentDrive,
                                                                       @Nullable Drive upcomingDrive) {
        return NavigationDirections.actionOpenDrive(currentDrive, upcomingDrive);
    }

    /**
     * Takes only an id string for the upcoming drive rather than a Drive object.
     */
    @NonNull
    public static NavigationDirections.DriveGuidanceAction actionDriveGuidance(
            @NonNull String upcomingDriveId) {
        return NavigationDirections.actionDriveGuidance(upcomingDriveId);
    }

    @NonNull
    public static NavigationDirections.FullPageTutorialAction actionFullPageTutorial(
            @NonNull TutorialPayload payload) {
        return NavigationDirections.actionFullPageTutorial(payload);
    }

    @NonNull
    public static NavigationDirections.CancelDriveAction actionCancelDrive(@NonNull Drive drive) {
        return NavigationDirections.actionCancelDrive(drive);
    }

    /**
     * These four methods take no parameters and are typed as plain NavDirections rather than as a
     * specific action class.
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
    public static NavDirections actionNpsHome() {
        return NavigationDirections.actionNpsHome();
    }

    @NonNull
    public static NavDirections actionSplash() {
        return NavigationDirections.actionSplash();
    }

    /**
     * Builds the nested ActionRouting directly instead of going through NavigationDirections; a
     * null currentDrive throws IllegalArgumentException from its constructor.
     */
    @NonNull
    public static ActionRouting actionRouting(@NonNull Drive currentDrive) {
        return new ActionRouting(currentDrive);
    }

    /**
     * Builds ActionNeedsReRoute; its constructor checks needReRoute first, then drive.
     */
    @NonNull
    public static ActionNeedsReRoute actionNeedsReRoute(@NonNull NeedsReRoute needReRoute,
                                                        @NonNull Drive drive) {
        return new ActionNeedsReRoute(needReRoute, drive);
    }

    /**
     * Navigation action with two required arguments, needReRoute and drive, kept in a map under
     * the same names that serve as Bundle keys.
     */
    public static class ActionNeedsReRoute implements NavDirections {
        /**
         * The constructor fills both keys, so containsKey stays true unless code outside this
         * class removes an entry through this public field.
         */
        public final HashMap arguments = new HashMap();

        public ActionNeedsReRoute(@NonNull NeedsReRoute needReRoute, @NonNull Drive drive) {
            // The explicit check runs at runtime because @NonNull is not enforced by the language;
            // a null throws IllegalArgumentException naming the argument.
            if (needReRoute == null) {
                throw new IllegalArgumentException(
                        "Argument \"needReRoute\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("needReRoute", needReRoute);
            // needReRoute is already stored when drive is checked, but a throw here discards the
            // whole object, so no half-filled instance escapes.
            if (drive == null) {
                throw new IllegalArgumentException(
                        "Argument \"drive\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("drive", drive);
        }

        @NonNull
        public ActionNeedsReRoute setNeedReRoute(@NonNull NeedsReRoute needReRoute) {
            if (needReRoute == null) {
                throw new IllegalArgumentException(
                        "Argument \"needReRoute\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("needReRoute", needReRoute);
            return this;
        }

        @NonNull
        public ActionNeedsReRoute setDrive(@NonNull Drive drive) {
            if (drive == null) {
                throw new IllegalArgumentException(
                        "Argument \"drive\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("drive", drive);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on every call from the keys present in the map, so a setter
            // called afterwards does not change a Bundle already returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("needReRoute")) {
                NeedsReRoute needReRoute = (NeedsReRoute) arguments.get("needReRoute");
                // The Bundle method is chosen from the declared class, not the value: Parcelable
                // is preferred, a null value still goes through putParcelable, and a type that is
                // neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(NeedsReRoute.class)
                        || needReRoute == null) {
                    __result.putParcelable("needReRoute",
                            (Parcelable) Parcelable.class.cast(needReRoute));
                } else if (Serializable.class.isAssignableFrom(NeedsReRoute.class)) {
                    __result.putSerializable("needReRoute",
                            (Serializable) Serializable.class.cast(needReRoute));
                } else {
                    throw new UnsupportedOperationException(NeedsReRoute.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("drive")) {
                Drive drive = (Drive) arguments.get("drive");
                if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
                    __result.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
                } else if (Serializable.class.isAssignableFrom(Drive.class)) {
                    __result.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
                } else {
                    throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // NavController reads this id together with getArguments when it navigates with these
            // directions.
            return R.id.action_needs_re_route;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public NeedsReRoute getNeedReRoute() {
            // Despite @NonNull, this returns null if the map was changed from outside this class.
            return (NeedsReRoute) arguments.get("needReRoute");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Drive getDrive() {
            return (Drive) arguments.get("drive");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionNeedsReRoute.class != object.getClass()) {
                return false;
            }
            ActionNeedsReRoute that = (ActionNeedsReRoute) object;
            // Comparing containsKey first keeps an instance that lacks a key unequal to one that
            // stores null under it.
            if (arguments.containsKey("needReRoute") !=
                    that.arguments.containsKey("needReRoute")) {
                return false;
            }
            if (getNeedReRoute() != null ? !getNeedReRoute().equals(that.getNeedReRoute()) : that.getNeedReRoute()
                    != null) {
                return false;
            }
            if (arguments.containsKey("drive") != that.arguments.containsKey("drive")) {
                return false;
            }
            if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
                return false;
            }
            // Both objects are of the same class and R.id.action_needs_re_route is fixed, so this
            // check passes whenever the argument checks above did.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With argument hashes a and b and action id i, the result is 31*(31*(31*1 + a) + b) +
            // i = 29791 + 961a + 31b + i, wrapping on int overflow.
            result = 31 * result + (getNeedReRoute() != null ? getNeedReRoute().hashCode() : 0);
            result = 31 * result + (getDrive() != null ? getDrive().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Gives text like ActionNeedsReRoute(actionId=<id>){needReRoute=<value>,
            // drive=<value>}, with each value printed by its own toString.
            return "ActionNeedsReRoute(actionId=" + getActionId() + "){"
                    + "needReRoute="
                    + getNeedReRoute() + ", drive=" + getDrive()
                    + "}";
        }
    }

    /**
     * Navigation action with one required argument, currentDrive, stored in the map and written to
     * the Bundle under that same key.
     */
    public static class ActionRouting implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionRouting(@NonNull Drive currentDrive) {
            // A null throws IllegalArgumentException, so the map holds a non-null currentDrive
            // unless it is changed through the public field.
            if (currentDrive == null) {
                throw new IllegalArgumentException(
                        "Argument \"currentDrive\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentDrive", currentDrive);
        }

        @NonNull
        public ActionRouting setCurrentDrive(@NonNull Drive currentDrive) {
            if (currentDrive == null) {
                throw new IllegalArgumentException(
                        "Argument \"currentDrive\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentDrive", currentDrive);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("currentDrive")) {
                Drive currentDrive = (Drive) arguments.get("currentDrive");
                // Chooses putParcelable or putSerializable from Drive's declared type, by the same
                // rule as ActionNeedsReRoute.getArguments.
                if (Parcelable.class.isAssignableFrom(Drive.class)
                        || currentDrive == null) {
                    __result.putParcelable("currentDrive",
                            (Parcelable) Parcelable.class.cast(currentDrive));
                } else if (Serializable.class.isAssignableFrom(Drive.class)) {
                    __result.putSerializable("currentDrive",
                            (Serializable) Serializable.class.cast(currentDrive));
                } else {
                    throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed id for this action, read by NavController together with getArguments when
            // navigating.
            return R.id.action_routing;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Drive getCurrentDrive() {
            return (Drive) arguments.get("currentDrive");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionRouting.class != object.getClass()) {
                return false;
            }
            ActionRouting that = (ActionRouting) object;
            if (arguments.containsKey("currentDrive") !=
                    that.arguments.containsKey("currentDrive")) {
                return false;
            }
            if (getCurrentDrive() != null ? !getCurrentDrive().equals(that.getCurrentDrive()) : that.getCurrentDrive()
                    != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With currentDrive hash c and action id i, the result is 31*(31*1 + c) + i = 961 +
            // 31c + i, so two routings with equal drives hash alike.
            result = 31 * result + (getCurrentDrive() != null ? getCurrentDrive().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Gives text like ActionRouting(actionId=<id>){currentDrive=<value>}.
            return "ActionRouting(actionId=" + getActionId() + "){"
                    + "currentDrive="
                    + getCurrentDrive()
                    + "}";
        }
    }
}
