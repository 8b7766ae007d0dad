/*
 * Holds a track event until the client's event bus reports a CONNECTED status, then emits it with
 * the installation id and stops listening.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;

import org.json.JSONObject;

public final class ConnectedEventSender {
    public final AdpPushClient client;
    public final JSONObject data;
    public final String eventName;

    public ConnectedEventSender(AdpPushClient client, String eventName, JSONObject data) {
        this.client = client;
        this.eventName = eventName;
        this.data = data;
    }

    public final void onEvent(ConnectionStatus connectionStatus) {
        if (connectionStatus == ConnectionStatus.CONNECTED) {
            client.emit(ClientEventType.track, this.eventName, this.client.getInstallationId(), this.data, true, false);
            // Unregistering after the first emit keeps later reconnections from sending the same
            // event again.
            client.eventBus.unregister(this);
        }
    }
}
