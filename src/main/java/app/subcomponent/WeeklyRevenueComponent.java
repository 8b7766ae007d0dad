package app.subcomponent;

import taxi.tap30.driver.ui.controller.WeeklyRevenueScreen;

/**
 * Injects WeeklyRevenueScreen. Its Builder takes no modules, only build().
 */
public interface WeeklyRevenueComponent {

    void injectTo(WeeklyRevenueScreen screen);

    interface Builder {

        WeeklyRevenueComponent build();
    }
}
