// Stand-in for the push SDK client (app.push.internal), whose classes the source lacks and no registry serves.
// Writes a request body as the JSON text that is sent.
package app.push.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class JsonMapper {
    public static final JsonMapper INSTANCE = new JsonMapper();

    public String toJson(Map<String, ?> body) throws JSONException {
        return new JSONObject(body).toString();
    }
}
