/*
 * Static navigation entry points. Every method passes its arguments, in the same order, to the
 * matching NavigationDirections factory and returns what that factory builds, with no logic of its
 * own. Methods without arguments return plain NavDirections, and the others return typed action
 * classes. The @NonNull and @Nullable marks state which arguments may be null; they are
 * annotations only and are not checked at run time.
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

public class NavigationActions
{
	@NonNull
	public static NavigationDirections.CancelDriveAction actionCancelDrive(@NonNull Drive drive)
	{
		return NavigationDirections.actionCancelDrive(drive);
	}

	@NonNull
	public static NavigationDirections.ControllerFragmentAction actionControllerFragment(@NonNull ControllerDestination toController)
	{
		return NavigationDirections.actionControllerFragment(toController);
	}

	/**
	 * The ride id is passed through as given, with no check for an empty string.
	 */
	@NonNull
	public static NavigationDirections.DriveGuidanceAction actionDriveGuidance(@NonNull String rideId)
	{
		return NavigationDirections.actionDriveGuidance(rideId);
	}

	@NonNull
	public static NavigationDirections.FullPageTutorialAction actionFullPageTutorial(@NonNull TutorialPayload payload)
	{
		return NavigationDirections.actionFullPageTutorial(payload);
	}

	@NonNull
	public static NavDirections actionLogin()
	{
		return NavigationDirections.actionLogin();
	}

	@NonNull
	public static NavDirections actionMainScreen()
	{
		return NavigationDirections.actionMainScreen();
	}

	/**
	 * Both values are required and are forwarded in the order received.
	 */
	@NonNull
	public static NavigationDirections.NeedsReRouteAction actionNeedsReRoute(@NonNull NeedsReRoute needsReRoute, @NonNull Drive drive)
	{
		return NavigationDirections.actionNeedsReRoute(needsReRoute, drive);
	}

	@NonNull
	public static NavDirections actionNpsHome()
	{
		return NavigationDirections.actionNpsHome();
	}

	@NonNull
	public static NavigationDirections.NpsPassengerFeedbackAction actionNpsPassengerFeedback(@NonNull NpsImprovementSuggestionNto npsImprovementSuggestionNto)
	{
		return NavigationDirections.actionNpsPassengerFeedback(npsImprovementSuggestionNto);
	}

	/**
	 * nextUpcomingDrive may be null, so a drive with no following drive uses this same action.
	 */
	@NonNull
	public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive drive, @Nullable Drive nextUpcomingDrive)
	{
		return NavigationDirections.actionOpenDrive(drive, nextUpcomingDrive);
	}

	/**
	 * Same shape as actionOpenDrive: the second Drive may be null.
	 */
	@NonNull
	public static NavigationDirections.OpenDriveRateAction actionOpenDriveRate(@NonNull Drive drive, @Nullable Drive nextUpcomingDriver)
	{
		return NavigationDirections.actionOpenDriveRate(drive, nextUpcomingDriver);
	}

	@NonNull
	public static NavigationDirections.OpenDaltaTiaAction actionOpenDaltaTia(@NonNull DaltaTia daltaTia)
	{
		return NavigationDirections.actionOpenDaltaTia(daltaTia);
	}

	/**
	 * tac is nullable and is forwarded unchanged.
	 */
	@NonNull
	public static NavigationDirections.SignUpAction actionSignUp(@Nullable Tac tac)
	{
		return NavigationDirections.actionSignUp(tac);
	}

	@NonNull
	public static NavDirections actionSplash()
	{
		return NavigationDirections.actionSplash();
	}

	/**
	 * Both parameters are Drive, so a swap at a call site compiles. They are passed on in the
	 * order declared: upcomingDriver, then trip.
	 */
	@NonNull
	public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(@NonNull Drive upcomingDriver, @NonNull Drive trip)
	{
		return NavigationDirections.actionUpcomingDrive(upcomingDriver, trip);
	}

	@NonNull
	public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive newDrive)
	{
		return NavigationDirections.actionUpcomingDriveIntroduction(newDrive);
	}

	/**
	 * Shares its DaltaTia argument type with actionOpenDaltaTia but leads to a different action
	 * class.
	 */
	@NonNull
	public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(@NonNull DaltaTia daltaTia)
	{
		return NavigationDirections.actionUpcomingDriveProposal(daltaTia);
	}

	/**
	 * The phone number is not formatted or validated here.
	 */
	@NonNull
	public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String phoneNumber)
	{
		return NavigationDirections.actionVerifyCode(phoneNumber);
	}

}
