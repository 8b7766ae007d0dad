// Stand-in for the push SDK client's API layer (app.push.internal), which the source lacks and no
// registry serves: the callback of a request answered with text.
package app.push.internal;

public final class ApiClient {
    public static final class Request {
        public interface StringCallback {
            void onSuccess(String result);

            void onError(Throwable error);
        }
    }
}
