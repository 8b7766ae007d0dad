package app.subcomponent;

import taxi.tap30.driver.ui.controller.TicketDetailedController;

/**
 * Injects TicketDetailedController. Its Builder takes no modules, only build().
 */
public interface TicketDetailedComponent {

    void injectTo(TicketDetailedController controller);

    interface Builder {

        TicketDetailedComponent build();
    }
}
