/*
 * Holds one event until the connection status becomes CONNECTED, then emits it with its async and
 * persistent flags and unregisters itself. As a result the event is sent at most once, on the
 * first connection after registration.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;

import org.json.JSONObject;

public final class ConnectedEventForwarder {
    private final AdpPushClient client;
    private final String eventName;
    private final JSONObject data;
    private final boolean sendAsync;
    private final boolean sendPersistent;

    public ConnectedEventForwarder(AdpPushClient client, String eventName, JSONObject data, boolean sendAsync, boolean sendPersistent) {
        this.client = client;
        this.eventName = eventName;
        this.data = data;
        this.sendAsync = sendAsync;
        this.sendPersistent = sendPersistent;
    }

    public void onEvent(ConnectionStatus message) {
        if (message == ConnectionStatus.CONNECTED) {
            // The installation ID is read at emit time, not at construction, so an ID assigned
            // while waiting is still used.
            this.client.emit(ClientEventType.event, eventName, client.getInstallationId(), data, sendAsync, sendPersistent);
            this.client.eventBus.unregister(this);
        }
    }
}
