package app.subcomponent;

import taxi.tap30.driver.ui.controller.MonthlyRevenueScreen;

/**
 * Injects MonthlyRevenueScreen. Its Builder takes no modules, only build().
 */
public interface MonthlyRevenueComponent {

    void injectTo(MonthlyRevenueScreen screen);

    interface Builder {

        MonthlyRevenueComponent build();
    }
}
