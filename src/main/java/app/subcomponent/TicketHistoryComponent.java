package app.subcomponent;

import taxi.tap30.driver.ui.controller.TicketHistoryController;

/**
 * Injects TicketHistoryController. Its Builder takes no modules, only build().
 */
public interface TicketHistoryComponent {

    void injectTo(TicketHistoryController controller);

    interface Builder {

        TicketHistoryComponent build();
    }
}
