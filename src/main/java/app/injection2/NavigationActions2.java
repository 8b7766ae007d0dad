/*
 * Static wrappers that forward each call, with its arguments unchanged, to the method of the same
 * name on NavigationDirections and return the action it builds. Actions without arguments come
 * back as plain NavDirections; actions with arguments come back as the typed action classes nested
 * in NavigationDirections.
 */
package app.injection2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import app.ride.navactions.NavigationDirections;
import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.NeedsReRoute;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.Tac;
import taxi.tap30.driver.domain.entity.TutorialPayload;
import taxi.tap30.driver.navigation.ControllerDestination;
import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto;

/**
 * Static shortcuts to the actions of {@link NavigationDirections}.
 */
public class NavigationActions2 {

    @NonNull
    public static NavDirections actionNpsHome() {
        return NavigationDirections.actionNpsHome();
    }

    /**
     * The improvement suggestion is the single argument carried by the returned action.
     */
    @NonNull
    public static NavigationDirections.NpsPassengerFeedbackAction actionNpsPassengerFeedback(@NonNull NpsImprovementSuggestionNto improvement) {
        return NavigationDirections.actionNpsPassengerFeedback(improvement);
    }

    @NonNull
    public static NavDirections actionMainScreen() {
        return NavigationDirections.actionMainScreen();
    }

    /**
     * The drive to cancel is required and passed straight through.
     */
    @NonNull
    public static NavigationDirections.CancelDriveAction actionCancelDrive(@NonNull Drive drive) {
        return NavigationDirections.actionCancelDrive(drive);
    }

    /**
     * Both drives are required, the current one first and the upcoming one second, matching
     * NavigationDirections.actionUpcomingDrive.
     */
    @NonNull
    public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(@NonNull Drive drive, @NonNull Drive upcomingDrive) {
        return NavigationDirections.actionUpcomingDrive(drive, upcomingDrive);
    }


    /**
     * Takes a DaltaTia proposal like actionOpenDaltaTia below, but returns a different action
     * type.
     */
    @NonNull
    public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(@NonNull DaltaTia proposal) {
        return NavigationDirections.actionUpcomingDriveProposal(proposal);
    }

    @NonNull
    public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive drive) {
        return NavigationDirections.actionUpcomingDriveIntroduction(drive);
    }

    /**
     * The code string is handed on unchanged as the action's argument, with no checks here.
     */
    @NonNull
    public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String code) {
        return NavigationDirections.actionVerifyCode(code);
    }

    @NonNull
    public static NavDirections actionLogin() {
        return NavigationDirections.actionLogin();
    }

    @NonNull
    public static NavDirections actionSplash() {
        return NavigationDirections.actionSplash();
    }

    /**
     * The tac may be null; the annotation allows it and the call forwards it unchanged.
     */
    @NonNull
    public static NavigationDirections.SignUpAction actionSignUp(@Nullable Tac tac) {
        return NavigationDirections.actionSignUp(tac);
    }

    @NonNull
    public static NavigationDirections.FullPageTutorialAction actionFullPageTutorial(@NonNull TutorialPayload tutorialPayload) {
        return NavigationDirections.actionFullPageTutorial(tutorialPayload);
    }

    /**
     * Only the drive id string is passed, not a Drive object.
     */
    @NonNull
    public static NavigationDirections.DriveGuidanceAction actionDriveGuidance(@NonNull String driveId) {
        return NavigationDirections.actionDriveGuidance(driveId);
    }

    @NonNull
    public static NavigationDirections.OpenDaltaTiaAction actionOpenDaltaTia(@NonNull DaltaTia proposal) {
        return NavigationDirections.actionOpenDaltaTia(proposal);
    }

    /**
     * Only the drive is required; a null proposal is allowed and passed on as is.
     */
    @NonNull
    public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive drive, @Nullable Drive proposal) {
        return NavigationDirections.actionOpenDrive(drive, proposal);
    }

    /**
     * Arguments go in the order needsReRoute, then drive, the same order NavigationDirections
     * expects.
     */
    @NonNull
    public static NavigationDirections.NeedsReRouteAction actionNeedsReRoute(@NonNull NeedsReRoute needsReRoute, @NonNull Drive drive) {
        return NavigationDirections.actionNeedsReRoute(needsReRoute, drive);
    }

    /**
     * Takes the ended drive plus an optional proposal, which may be null.
     */
    @NonNull
    public static NavigationDirections.OpenDriveRateAction actionOpenDriveRate(@NonNull Drive endDrive, @Nullable Drive proposal) {
        return NavigationDirections.actionOpenDriveRate(endDrive, proposal);
    }

    /**
     * The destination object is handed over whole as the action's only argument.
     */
    @NonNull
    public static NavigationDirections.ControllerFragmentAction actionControllerFragment(@NonNull ControllerDestination controllerDestination) {
        return NavigationDirections.actionControllerFragment(controllerDestination);
    }
}
