/*
 * Top-level navigation contract whose implementations move the app to the drive, rate, proposal,
 * tutorial, home, login or splash screens. The drive and rate calls receive both the current and
 * the previous Drive.
 */
package app.ride.navactions;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.domain.entity.TutorialPayload;

public interface MainNavigator {
   void navigateToDrive(Drive drive, Drive previousDrive);

   void navigateToFullPageTutorial(TutorialPayload payload);

   void navigateToHome();

   void navigateToLogin();

   void navigateToProposal(DaltaTia proposal);

   void navigateToRate(Drive drive, Drive previousDrive);

   void navigateToSplash();
}
