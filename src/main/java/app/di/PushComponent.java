/*
 * Injection component for PushMessagingService, created through its Builder.
 */
package app.di;

import taxi.tap30.driver.service.PushMessagingService;

public interface PushComponent {

    void injectTo(PushMessagingService service);

    interface Builder {

        PushComponent build();
    }
}
