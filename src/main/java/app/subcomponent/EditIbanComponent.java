package app.subcomponent;

import taxi.tap30.driver.ui.controller.EditIbanScreen;

/**
 * Injects EditIbanScreen. Its Builder takes no modules, only build().
 */
public interface EditIbanComponent {

    void injectTo(EditIbanScreen screen);

    interface Builder {

        EditIbanComponent build();
    }
}
