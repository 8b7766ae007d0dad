/*
 * Callback that ignores both outcomes: the client is not stored, and results and errors are
 * dropped.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class NoopCallback implements Callback {
    public NoopCallback(AdpPushClient client) {
    }

    @Override
    public final void onFailure(Throwable e) {
        String tag = AdpPushClient.TAG;
    }

    @Override
    public final void onSuccess(Object result) {
        String tag = AdpPushClient.TAG;
    }
}
