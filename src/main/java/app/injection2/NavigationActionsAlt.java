/*
 * Offers the same static methods and signatures as NavigationActions, each returning what the
 * matching NavigationDirections factory builds. Every method except actionUpcomingDrive forwards
 * its arguments in the order it receives them. actionUpcomingDrive passes its two Drive arguments
 * in the reverse of its own parameter order.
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

public class NavigationActionsAlt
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
	 * rideId is forwarded as given; an empty string is not rejected here.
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
	 * Both arguments are required and keep their order when passed on.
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
	 * nextUpcomingDrive may be null when no drive follows.
	 */
	@NonNull
	public static NavigationDirections.OpenDriveAction actionOpenDrive(@NonNull Drive drive, @Nullable Drive nextUpcomingDrive)
	{
		return NavigationDirections.actionOpenDrive(drive, nextUpcomingDrive);
	}

	/**
	 * As in actionOpenDrive, only the second Drive may be null.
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
	 * The only method here whose sole argument is nullable.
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
	 * Order is significant: upcomingDriver first, then trip, which the target takes the other way
	 * round. Both are Drive, so the compiler cannot catch a swap.
	 */
	@NonNull
	public static NavigationDirections.UpcomingDriveAction actionUpcomingDrive(@NonNull Drive upcomingDriver, @NonNull Drive trip)
	{
		return NavigationDirections.actionUpcomingDrive(trip, upcomingDriver);
	}

	/**
	 * A single Drive, so argument order does not arise here.
	 */
	@NonNull
	public static NavigationDirections.UpcomingDriveIntroductionAction actionUpcomingDriveIntroduction(@NonNull Drive newDrive)
	{
		return NavigationDirections.actionUpcomingDriveIntroduction(newDrive);
	}

	@NonNull
	public static NavigationDirections.UpcomingDriveProposalAction actionUpcomingDriveProposal(@NonNull DaltaTia daltaTia)
	{
		return NavigationDirections.actionUpcomingDriveProposal(daltaTia);
	}

	/**
	 * The phone number reaches the action unchanged, with no formatting.
	 */
	@NonNull
	public static NavigationDirections.VerifyCodeAction actionVerifyCode(@NonNull String phoneNumber)
	{
		return NavigationDirections.actionVerifyCode(phoneNumber);
	}
}
