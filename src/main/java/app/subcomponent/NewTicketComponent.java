package app.subcomponent;

import taxi.tap30.driver.ui.controller.NewTicketController;

/**
 * Injects NewTicketController. Its Builder takes no modules, only build().
 */
public interface NewTicketComponent {

    void injectTo(NewTicketController controller);

    interface Builder {

        NewTicketComponent build();
    }
}
