package app.subcomponent;

import taxi.tap30.driver.ui.controller.CancelFavoriteDestinationDialogController;

/**
 * Injects CancelFavoriteDestinationDialogController. Its Builder takes no modules, only build().
 */
public interface CancelFavoriteDestinationDialogComponent {

    void injectTo(CancelFavoriteDestinationDialogController controller);

    interface Builder {

        CancelFavoriteDestinationDialogComponent build();
    }
}
