/*
 * Extends ControllerRouter and FragmentRouter with tab, tutorial and drive navigation.
 */
package driver.ui;

import app.navigation3.ControllerRouter;
import app.navigation3.FragmentRouter;
import taxi.tap30.driver.core.entity.Drive;

public interface MainNavigator extends ControllerRouter, FragmentRouter {
    /**
     * Ordinals follow declaration order, so reordering the constants changes their ordinal()
     * results.
     */
    enum MainTab {
        HOME, REVENUE, MESSAGE, REFERRAL, PROFILE
    }

    void navigateTo(MainTab mainTab);

    void navigateToTutorial();

    void navigateToDrive(Drive drive, Drive upcomingDrive);
}
