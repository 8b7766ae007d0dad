package app.subcomponent;

import taxi.tap30.driver.ui.controller.DailyRevenueScreen;

/**
 * Injects DailyRevenueScreen. Its Builder takes no modules, only build().
 */
public interface DailyRevenueComponent {

    void injectTo(DailyRevenueScreen screen);

    interface Builder {

        DailyRevenueComponent build();
    }
}
