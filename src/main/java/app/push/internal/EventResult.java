/*
 * Pairs a JSON payload with the PushStatus it belongs to.
 */
package app.push.internal;

import org.json.JSONObject;

public final class EventResult {

    public JSONObject data;
    public PushStatus status;

    public EventResult(JSONObject data, PushStatus status) {
        this.data = data;
        this.status = status;
    }
}
