package app.subcomponent;

import app.di.SettlementConfigComponent;
import taxi.tap30.driver.ui.controller.RevenueScreen;

/**
 * Injects RevenueScreen and exposes the revenue details and settlement config builders.
 */
public interface RevenueComponent {

    void injectTo(RevenueScreen screen);

    RevenueParentComponent.Builder revenueDetailsComponent();

    SettlementConfigComponent.Builder settlementConfigComponent();

    interface Builder {

        RevenueComponent build();
    }
}
