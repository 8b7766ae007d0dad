package app.subcomponent;

import taxi.tap30.driver.ui.controller.DriveHistoryDetailController;

/**
 * Injects DriveHistoryDetailController. Its Builder takes no modules, only build().
 */
public interface DriveHistoryDetailsComponent {

    void injectTo(DriveHistoryDetailController controller);

    interface Builder {

        DriveHistoryDetailsComponent build();
    }
}
