/*
 * The drive history detail component, whose Builder takes no modules, is created from this
 * component.
 */
package app.subcomponent;

import app.di2.TripHistoryModule;
import taxi.tap30.driver.ui.controller.TripHistoryController;

/**
 * Injects TripHistoryController and exposes DriveHistoryDetailsComponent's builder.
 */
public interface TripHistoryComponent {

    void injectTo(TripHistoryController controller);

    DriveHistoryDetailsComponent.Builder driveHistoryDetailsComponent();

    interface Builder {

        /**
         * Returns the Builder itself so a TripHistoryModule can be passed and chained into
         * build().
         */
        Builder tripHistoryModule(TripHistoryModule module);

        TripHistoryComponent build();
    }
}
