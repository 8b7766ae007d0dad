package app.subcomponent;

import taxi.tap30.driver.ui.controller.StatusToggleController;

/**
 * Injects StatusToggleController. Its Builder takes no modules, only build().
 */
public interface StatusToggleComponent {

    void injectTo(StatusToggleController controller);

    interface Builder {

        StatusToggleComponent build();
    }
}
