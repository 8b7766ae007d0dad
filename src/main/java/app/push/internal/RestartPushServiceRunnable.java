/*
 * Runnable that marks the client's subscriptions dirty and then asks PushService to perform a
 * RESTART using the connection manager's context.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.PushService;

public final class RestartPushServiceRunnable implements Runnable {
    private final ConnectionManager2 service;

    public RestartPushServiceRunnable(ConnectionManager2 service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The subscriptions are marked dirty before the restart is requested.
        AdpPushClient.get().makeSubsDirty();

        PushService.performAction(ConnectionManager2.contextOf(service), "RESTART");
    }
}
