package driver.ui;

import app.navigation3.ControllerRouter;
import app.navigation3.FragmentRouter;

public interface MainNavigator extends ControllerRouter, FragmentRouter {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    enum MainTab {
        HOME, REVENUE, MESSAGE, REFERRAL, PROFILE
    }

    void navigateTo(MainTab mainTab);

    void navigateToTutorial();
}
