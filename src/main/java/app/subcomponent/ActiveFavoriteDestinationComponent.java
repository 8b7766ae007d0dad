package app.subcomponent;

import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController;

/**
 * Injects ActiveFavoriteDestinationDialogController. Its Builder takes no modules, only build().
 */
public interface ActiveFavoriteDestinationComponent {

    void injectTo(ActiveFavoriteDestinationDialogController controller);

    interface Builder {

        ActiveFavoriteDestinationComponent build();
    }
}
