/*
 * Static facade over NavigationDirections: each method forwards its arguments unchanged to the
 * factory of the same name there and returns the result. Methods that take data return the
 * matching nested typed action class. The login, main screen, NPS home and splash methods take
 * nothing and return the plain NavDirections type.
 */
package app.ride.navdirections;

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

public class NavDirectionsFactory {
   /**
    * The Drive is marked non-null, but these annotations are only hints and no check runs in this
    * class.
    */
   @NonNull
   public static NavigationDirections.CancelDriveAction actionCancelDrive(@NonNull Drive drive) {
      return NavigationDirections.actionCancelDrive(drive);
   }

   @NonNull
   public static NavigationDirections.ControllerFragmentAction actionControllerFragment(@NonNull ControllerDestination destination) {
      return NavigationDirections.actionControllerFragment(destination);
   }

   /**
    * Takes only the drive id as a String rather than a Drive object.
    */
   @NonNull
   public static NavigationDirections.DriveGuidanceAction actionDriveGuidance(@NonNull String driveId) {
      return NavigationDirections.actionDriveGuidance(driveId);
   }

   @NonNull
   public static NavigationDirections.FullPageTutorialAction actionFullPageTutorial(@NonNull TutorialPayload payload) {
      return NavigationDirections.actionFullPageTutorial(payload);
   }

   @NonNull
   public static NavDirections actionLogin() {
      return NavigationDirections.actionLogin();
   }

   /**
    * Argument-free like actionLogin, actionNpsHome and actionSplash, so it returns the untyped
    * NavDirections.
    */
   @NonNull
   public static NavDirections actionMainScreen() {
      return NavigationDirections.actionMainScreen();
   }

   /**
    * The argument order is route then drive, matching NavigationDirections.actionNeedsReRoute.
    */
   @NonNull
   public static NavigationDirections.NeedsReRouteAction actionNeedsReRoute(@NonNull NeedsReRoute route, @NonNull Drive drive) {
      return NavigationDirections.actionNeedsReRoute(route, drive);
   }

   @NonNull
   public static NavDirections actionNpsHome() {
      return NavigationDirections.actionNpsHome();
   }

   @NonNull
   public static NavigationDirections.NpsPassengerFeedbackAction actionNpsPassengerFeedback(@NonNull NpsImprovementSuggestionNto suggestion) {
      return NavigationDirections.actionNpsPassengerFeedback(suggestion);
   }

   /**
    * previousDrive is marked nullable while drive is not; actionOpenDriveRate follows the same
    * rule.
    */
   @NonNull
   public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive drive, @Nullable Drive previousDrive) {
      return NavigationDirections.actionOpenDrive(drive, previousDrive);
   }

   @NonNull
   public static NavigationDirections.OpenDriveRateAction actionOpenDriveRate(@NonNull Drive drive, @Nullable Drive previousDrive) {
      return NavigationDirections.actionOpenDriveRate(drive, previousDrive);
   }

   @NonNull
   public static NavigationDirections.OpenDaltaTiaAction actionOpenDaltaTia(@NonNull DaltaTia proposal) {
      return NavigationDirections.actionOpenDaltaTia(proposal);
   }

   /**
    * The Tac argument is nullable, which makes it the only data argument here besides
    * previousDrive that may be null.
    */
   @NonNull
   public static NavigationDirections.SignUpAction actionSignUp(@Nullable Tac tac) {
      return NavigationDirections.actionSignUp(tac);
   }

   @NonNull
   public static NavDirections actionSplash() {
      return NavigationDirections.actionSplash();
   }

   /**
    * Unlike in actionOpenDrive, both Drive arguments here are marked non-null.
    */
   @NonNull
   public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(@NonNull Drive drive, @NonNull Drive upcomingDrive) {
      return NavigationDirections.actionUpcomingDrive(drive, upcomingDrive);
   }

   @NonNull
   public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive drive) {
      return NavigationDirections.actionUpcomingDriveIntroduction(drive);
   }

   @NonNull
   public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(@NonNull DaltaTia proposal) {
      return NavigationDirections.actionUpcomingDriveProposal(proposal);
   }

   /**
    * The phone number is passed on as a raw String, with no formatting or validation here.
    */
   @NonNull
   public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String phoneNumber) {
      return NavigationDirections.actionVerifyCode(phoneNumber);
   }
}
