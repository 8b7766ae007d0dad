/*
 * RevenueComponent's revenueDetailsComponent() hands out this Builder. The daily, weekly and
 * monthly children it exposes each take no modules.
 */
package app.subcomponent;

import app.di2.RevenueDetailsModule;
import taxi.tap30.driver.ui.controller.RevenueDetailsScreen;

/**
 * Injects RevenueDetailsScreen and exposes the daily, weekly and monthly revenue builders.
 */
public interface RevenueParentComponent {

    void injectTo(RevenueDetailsScreen screen);

    DailyRevenueComponent.Builder dailyRevenueComponent();

    WeeklyRevenueComponent.Builder weeklyRevenueComponent();

    MonthlyRevenueComponent.Builder monthlyRevenueComponent();

    interface Builder {

        /**
         * Returns the Builder itself so the module call chains into build().
         */
        Builder revenueDetailsModule(RevenueDetailsModule module);

        RevenueParentComponent build();
    }
}
