/*
 * Injection component for DetailedMessageController; MessagesComponent exposes its Builder as a
 * child.
 */
package app.di;

import taxi.tap30.driver.ui.controller.DetailedMessageController;

public interface DetailedMessageComponent {

    void injectTo(DetailedMessageController detailedMessageController);

    interface Builder {

        DetailedMessageComponent build();
    }
}
