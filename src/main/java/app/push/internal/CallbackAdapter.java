/*
 * Adapts ApiClient string responses to the public Callback: a result goes to onSuccess and an
 * error goes to onFailure, and the client argument is not kept.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import app.push.internal.ApiClient.Request.StringCallback;

public final class CallbackAdapter implements StringCallback {
    private final Callback callback;

    public CallbackAdapter(AdpPushClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
