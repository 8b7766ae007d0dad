package app.subcomponent;

import taxi.tap30.driver.ui.controller.MissionDialogController;

/**
 * Injects MissionDialogController. Its Builder takes no modules, only build().
 */
public interface MissionDialogComponent {

    void injectTo(MissionDialogController controller);

    interface Builder {

        MissionDialogComponent build();
    }
}
