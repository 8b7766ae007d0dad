// Stand-in for the push SDK client's REST layer (app.push.internal), which the source lacks and no
// registry serves: the hooks its requests go through.
package app.push.internal;

import java.util.Map;

public final class RestAdapter {
    public interface RequestInterceptor {
        Map<String, ? extends Object> beforeSendingRequest(Map<String, Object> body);
    }

    public interface ResponseListener<T> {
        void onSuccess(T result);

        void onError(Throwable error);
    }
}
