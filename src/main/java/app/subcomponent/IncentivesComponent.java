package app.subcomponent;

import taxi.tap30.driver.ui.controller.IncentivesController;

/**
 * Injects IncentivesController. Its Builder takes no modules, only build().
 */
public interface IncentivesComponent {

    void injectTo(IncentivesController controller);

    interface Builder {

        IncentivesComponent build();
    }
}
