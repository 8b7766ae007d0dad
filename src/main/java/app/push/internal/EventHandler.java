/*
 * Singleton event-bus subscriber that decides when stored client events leave the device, and by
 * which route. It tracks connection state (connected, connecting, timeout), app lifecycle
 * (launched, foreground, background) and a registering flag, all from the bus events it receives.
 * While the socket is connected, it publishes stored events under a random ID that stays pending
 * until a PublishDelivered result consumes it. In the other cases, sendStoredEvents hands them to
 * sendEventData with an InstallEventCallback. EventStorage holds the payloads, their dirty flags
 * and the pending IDs that these paths share.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppState;
import com.lorredex.push.ConnectionStatus;
import de.greenrobot.event.EventBus;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Event handler for events sending
public final class EventHandler {
    private static EventHandler instance;
    private boolean launched = false;
    private boolean connected = false;
    private boolean connecting = false;
    private boolean foreground = false;
    private boolean background = false;
    private boolean connectionTimeout = false;
    private boolean registering = false;
    private EventBus eventBus = EventBus.getDefault();

    /**
     * Registration happens only when the instance is first created, so the onEvent overloads are
     * subscribed to the default bus once.
     */
    public static EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
            instance.eventBus.register(instance);
        }

        return instance;
    }

    /**
     * Send event data with publish endpoint
     */
    public void sendEventDataWithPublishFallback() {

        new StringBuilder("-- sendEventDataWithPublishFallback: hasData = ").append(EventStorage.restoreHasData());

        if (EventStorage.restoreHasData()) {
            JSONArray array = getReadyToSendEventData();
            if (array == null) {
                return;
            }

            final String eventId = UUID.randomUUID().toString();

            // The ID is recorded as pending before publishing, so a later PublishDelivered or
            // retry for the same ID can be matched against it.
            EventStorage.addPending(eventId);

            AdpPushClient.get().publishClientEvents(eventId, array);
        }
    }

    public void sendStoredEvents() {
        boolean hasData = EventStorage.restoreHasData();
        String installationId = AdpPushClient.get().getInstallationId();
        // Without an installation ID nothing is sent, and the stored data stays where it is.
        if (installationId == null) {
            return;
        }

        if (hasData) {
            JSONArray array = getReadyToSendEventData();
            if (array == null) {
                // When the data flag is set but no dirty payloads are ready, the payloads are
                // persisted instead of sent.
                EventStorage.persistPayloads();
                return;
            }

            AdpPushClient.get().sendEventData(array, new InstallEventCallback(this));
        }
    }

    /**
     * Returns null when the data flag is off or the dirty array is null or empty; callers treat
     * null as nothing to send.
     */
    public JSONArray getReadyToSendEventData() {
        if (EventStorage.restoreHasData()) {
            JSONArray array = EventStorage.takeDirtyPayloads();

            if (array != null && array.length() != 0) {
                return array;
            }
        }

        return null;
    }

    /**
     * Returns true only when the message's ID was pending and got consumed; a missing ID is read
     * as "" and malformed JSON returns false.
     */
    public boolean ignoreRetryPublishEvent(String data) {
        try {
            JSONObject receivedMessage = new JSONObject(data);
            String idMsg = receivedMessage.optString("id");
            boolean ignoreRetry = EventStorage.consumePending(idMsg);
            if (ignoreRetry) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void onEvent(ConnectionStatus message) {
        // Every status first clears both flags, so any status other than CONNECTED or CONNECTING
        // leaves the handler neither connected nor connecting.
        connected = false;
        connecting = false;
        if (message == ConnectionStatus.CONNECTED) {
            connected = true;
            connectionTimeout = false;

            // While an installation is registering, the CONNECTED send is skipped, and the
            // registering flag is cleared on this first connection.
            if (!registering) {
                if (EventStorage.restoreHasData()) {
                    sendEventDataWithPublishFallback();
                }
            }
            registering = false;
        } else if (message == ConnectionStatus.CONNECTING) {
            connecting = true;
        }
    }

    /**
     * Conditions that compatible with state of app
     */
    public void onEvent(AppState message) {
        if (message == AppState.LAUNCH) {
            launched = true;
            background = false;
        } else if (message == AppState.FOREGROUND) {
            // Sends only when LAUNCH arrives after a previous foreground or background. For
            // example, FOREGROUND, BACKGROUND, LAUNCH, FOREGROUND sends on the last step, while a
            // first LAUNCH then FOREGROUND does not.
            if (launched && foreground) {
                launched = false;
                if (!connectionTimeout) {
                    sendEventDataWithPublishFallback();
                }
            }
            background = false;
            foreground = true;
        } else if (message == AppState.BACKGROUND) {
            launched = false;
            // BACKGROUND also sets foreground, so after one background the next LAUNCH plus
            // FOREGROUND pair sends.
            foreground = true;
            background = true;
        } else if (message == AppState.INITIALIZED) {
            if (EventStorage.restoreHasData()) {
                EventStorage.clearDirtyFlags();
            }
        } else if (message == AppState.REGISTERING) {
            if (EventStorage.restoreHasData()) {
                registering = true;
            }
        } else if (message == AppState.REGISTERED) {
            if (EventStorage.restoreHasData()) {
                registering = false;
                EventStorage.persistPayloads();
            }
        }
    }

    public void onEvent(EventResult message) {
        String msgId;
        new StringBuilder("-- Has communicateEvent status = ").append(message.status);
        if (message.data != null) {
            msgId = message.data.optString("id");
            if (message.status == PushStatus.PublishDelivered) {
                // A delivery acknowledgement persists the payloads only if its ID was still
                // pending, and it returns without saving the result as a new event.
                if (msgId != null && EventStorage.consumePending(msgId)) {
                    EventStorage.persistPayloads();
                }
                return;
            }

            if (message.status == PushStatus.NotConnectedToPushTrackEvent) {
                JSONObject data = null;
                try {
                    // The tracked ID sits in a nested data object; if that object is missing, the
                    // outer ID read above is kept.
                    data = message.data.getJSONObject("data");
                    msgId = data.optString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (msgId != null) {
                    EventStorage.addPending(msgId);
                }
            }

            // Every result with data, except a delivery acknowledgement, is stored before routing.
            EventStorage.saveEvent(message.data);
        }

        // Shown and dismissed notifications always go through sendStoredEvents, whatever the
        // connection state.
        if (message.status == PushStatus.DismissedNotification ||
                message.status == PushStatus.ShownNotification) {
            sendStoredEvents();
            return;
        } else if (message.status == PushStatus.ClickedNotification) {
            new StringBuilder("-- User tapped on notification when, background = ").append(background).
                    append(" , launched = ").append(launched)
                    .append(" , foreground = ").append(foreground);
        } else if (message.status == PushStatus.GotDeepLink) {
            // A deep link arriving before any foreground or background state is saved but not
            // sent.
            if (!background && !foreground) {
                return;
            }
        } else if (message.status == PushStatus.PublishInBackground) {
            sendStoredEvents();
            return;
        }

        // A connected socket publishes directly. An idle or timed-out one uses sendStoredEvents.
        // While connecting without a timeout, sending waits for the CONNECTED handler.
        if (connected) {
            sendEventDataWithPublishFallback();
        } else if (!connecting || connectionTimeout) {
            sendStoredEvents();
        }
    }

    public void onEvent(PushStatus message) {
        if (message == PushStatus.FailInstallationReq) {
            if (EventStorage.restoreHasData()) {
                EventStorage.clearDirtyFlags();
            }
        } else if (message == PushStatus.FailEventFallbackReq) {
            if (EventStorage.restoreHasData()) {
                EventStorage.clearDirtyFlags();
            }
        } else if (message == PushStatus.InstallationSuccessfullySent) {
            if (EventStorage.restoreHasData()) {
                EventStorage.persistPayloads();
            }
        } else if (message == PushStatus.NeedToSendWithFallbackRequest) {
            if (EventStorage.restoreHasData()) {
                sendStoredEvents();
            }
        } else if (message == PushStatus.UpdatingInstallation) {
            if (EventStorage.restoreHasData()) {
                registering = true;
            }
        } else if (message == PushStatus.SOCKET_TIMEOUT) {
            new StringBuilder("-- Connection timeout = ").append(connectionTimeout).append(", Check storage to send data if needed.");
            // The timeout flag makes later results and foreground events avoid the socket publish
            // until the next CONNECTED clears it.
            connectionTimeout = true;
            connected = false;
            if (EventStorage.restoreHasData()) {
                sendStoredEvents();
            }
        } else if (message == PushStatus.CONNECTION_REFUSED
                || message == PushStatus.CONNECTION_ERROR) {
            connectionTimeout = true;
            connected = false;
            if (EventStorage.restoreHasData()) {
                sendStoredEvents();
            }
        } else if (EventStorage.restoreHasData()) {
            sendStoredEvents();
        }
    }
}
