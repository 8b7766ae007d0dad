/*
 * AsyncTask that, on a background thread, asks the event store to save with a new
 * EventSendCallback and the value from client.beforeSend(). It always returns true, and its
 * completion step does nothing.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import app.push.internal.StorageHolder.EventStore;
import app.push.internal.StorageHolder.Installation;

public final class SendEventDataTask extends AsyncTask<Void, Void, Boolean> {

    private final AdpPushClient client;
    private final EventStore eventStore;
    private final Installation listener;
    private final Callback callback;

    public SendEventDataTask(AdpPushClient client, EventStore eventStore, Callback callback,
                      Installation listener) {
        this.client = client;
        this.eventStore = eventStore;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // beforeSend is evaluated on the background thread, immediately before save is called.
        eventStore.save(new EventSendCallback(this),
                client.beforeSend());

        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
    }
}
