/*
 * Passes a string request's outcome to a Callback: the error goes to onFailure and the response
 * text to onSuccess. The client argument is not kept.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class TopicCallbackAdapter implements ApiClient.Request.StringCallback {
    public final Callback callback;


    public TopicCallbackAdapter(AdpPushClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        this.callback.onFailure(e);
    }

    @Override
    public final void onSuccess(String result) {
        this.callback.onSuccess(result);
    }
}
