/*
 * Publishes one message on a topic through the client held by the ConnectionManager2 singleton,
 * off the main thread. The text is encoded as UTF-8. unconfirmed selects QoS 0 and otherwise QoS
 * 1, and retained is passed through. The registry argument is not stored.
 */
package app.push.internal;

import android.os.AsyncTask;
import android.util.Log;

import com.lorredex.push.Callback;

public final class PublishTask extends AsyncTask<Void, Void, Boolean> {
    public final Callback callback;
    public final String message;
    public final boolean retained;
    public final String topic;
    public final boolean unconfirmed;

    public PublishTask(ConnectionManager2 registry, String topic, String message, boolean unconfirmed, boolean retained, Callback callback) {
        this.topic = topic;
        this.message = message;
        this.unconfirmed = unconfirmed;
        this.retained = retained;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        try {
            Log.d(ConnectionManager2.getTag(), "Publishing on topic " + this.topic + ": " + this.message);
            ConnectionManager2.instance.client.publish(this.topic, this.message.getBytes("UTF-8"), this.unconfirmed ? 0 : 1, this.retained);
        } catch (Exception e) {
            ConnectionManager2.getTag();
            // Failure reaches the callback from the background thread, while success is reported
            // later on the main thread; the false result triggers no second call.
            this.callback.onFailure(e);
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        if (bool.booleanValue()) {
            this.callback.onSuccess(bool);
        }
    }
}
