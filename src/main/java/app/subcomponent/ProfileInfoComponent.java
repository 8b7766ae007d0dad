package app.subcomponent;

import taxi.tap30.driver.ui.controller.ProfileInfoController;

/**
 * Injects ProfileInfoController. Its Builder takes no modules, only build().
 */
public interface ProfileInfoComponent {

    void injectTo(ProfileInfoController controller);

    interface Builder {

        ProfileInfoComponent build();
    }
}
