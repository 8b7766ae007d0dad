/*
 * Subscribes the ConnectionManager2 client to the registry's topics on a background thread, then
 * tells the registry the subscription is done.
 */
package app.push.internal;

import android.os.AsyncTask;

import java.util.Arrays;

public final class SubscribeTask extends AsyncTask<Void, Void, Boolean> {
    public final ConnectionManager2 registry;

    public SubscribeTask(ConnectionManager2 registry) {
        this.registry = registry;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        try {
            // [0] holds the topics, [1] their QoS levels
            Object[] subscriptions = ConnectionManager2.getSubscriptions(registry);
            // With no subscriptions the task returns false without subscribing. Otherwise it
            // returns true, whether or not subscribing threw.
            if (subscriptions.length == 0) {
                return Boolean.valueOf(false);
            }
            ConnectionManager2.getTag();
            StringBuilder stringBuilder = new StringBuilder("Subscribing to ");
            stringBuilder.append(Arrays.toString((String[]) subscriptions[0]));
            ConnectionManager2.instance.client.subscribe((String[]) subscriptions[0], (int[]) subscriptions[1]);
            ConnectionManager2.getTag();
            StringBuilder stringBuilder2 = new StringBuilder("Subscribed to ");
            stringBuilder2.append(Arrays.toString((String[]) subscriptions[0]));
            // Reached only when subscribe returns normally; an exception skips this call and is
            // swallowed.
            ConnectionManager2.onSubscribed(registry);
        } catch (Exception e) {
            ConnectionManager2.getTag();
        }
        return Boolean.valueOf(true);
    }

    @Override
    public final void onPostExecute(Boolean result) {
        result.booleanValue();
    }
}
