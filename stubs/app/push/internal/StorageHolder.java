// Stand-in for the push SDK client's stored objects (app.push.internal), which the source lacks and
// no registry serves. The push server they were saved to can't be had, so a save runs the request
// hook and keeps the resulting body in the client's preferences, under the object's kind and id.
package app.push.internal;

import com.lorredex.push.AdpPushClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class StorageHolder {

    static void store(String kind, String id, HashMap params, EventStore.CompletionListener listener,
                      RestAdapter.RequestInterceptor interceptor) {
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("id", id);
            if (params != null) body.putAll(params);
            Map<String, ? extends Object> sent = interceptor == null ? body : interceptor.beforeSendingRequest(body);
            AdpPushClient.get().getSharedPreferences().edit()
                    .putString("CHK_STORED_" + kind + "_" + id, new JSONObject(sent).toString()).apply();
        } catch (RuntimeException e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess();
    }

    public static class EventStore {
        public final String id;

        public EventStore(String id) {
            this.id = id;
        }

        public void save(CompletionListener listener, RestAdapter.RequestInterceptor interceptor) {
            store("EVENTS", id, null, listener, interceptor);
        }

        public interface CompletionListener {
            void onSuccess();

            void onError(Throwable error);
        }
    }

    public static class Installation {
        public final String id;

        public Installation(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void save(HashMap params, EventStore.CompletionListener listener, RestAdapter.RequestInterceptor interceptor) {
            store("INSTALLATION", id, params, listener, interceptor);
        }
    }
}
