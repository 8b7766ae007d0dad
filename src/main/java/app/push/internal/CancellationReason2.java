/*
 * Event-bus subscriber that waits for InstallationSuccessfullySent, then has the client increment
 * the held user attributes. It unregisters itself straight after, so the increment runs only for
 * the first success it sees.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

import java.util.HashMap;

public final class CancellationReason2 {
    private final AdpPushClient client;
    private final HashMap attributes;

    public CancellationReason2(final AdpPushClient client, final HashMap attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    public void onEvent(PushStatus message) {
        if (message == PushStatus.InstallationSuccessfullySent) {
            this.client.incrementUserAttribute(this.attributes);
            String tag = AdpPushClient.TAG;
            new StringBuilder("Installation successfully sent, Start incrementing attributes (").append(attributes.toString())
                    .append(")");
            // Unregistering inside the handler keeps a later success status from incrementing the
            // same attributes again.
            this.client.eventBus.unregister(this);
        }
    }
}
