/*
 * Forwards a REST response to a Callback: an error goes to onFailure and the EventStore goes to
 * onSuccess as it is. The client argument is not kept.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class ResultCallbackAdapter implements RestAdapter.ResponseListener<StorageHolder.EventStore> {
    public final Callback callback;


    public ResultCallbackAdapter(AdpPushClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        this.callback.onFailure(e);
    }


    @Override
    public final void onSuccess(StorageHolder.EventStore eventStore) {
        this.callback.onSuccess(eventStore);
    }
}
