package app.subcomponent;

import taxi.tap30.driver.ui.controller.LoyaltyLevelController;

/**
 * Injects LoyaltyLevelController. Its Builder takes no modules, only build().
 */
public interface LoyaltyLevelComponent {

    void injectTo(LoyaltyLevelController controller);

    interface Builder {

        LoyaltyLevelComponent build();
    }
}
