/*
 * Injection component for SplashScreen, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.SplashScreen;

public interface SplashComponent {

    void injectTo(SplashScreen target);

    interface Builder {

        SplashComponent build();
    }
}
