/*
 * Injection component for ReferralScreen, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.ReferralScreen;

public interface ReferralComponent {

    void injectTo(ReferralScreen screen);

    interface Builder {

        ReferralComponent build();
    }
}
