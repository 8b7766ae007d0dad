/*
 * On each connectivity change, asks ConnectionManager2 whether the network is connected and calls
 * its matching connected or disconnected handler.
 */
package app.push.internal;

import android.content.Context;
import android.content.Intent;

public final class NetworkChangeListener implements NetworkListener {
    public final ConnectionManager2 registry;

    public NetworkChangeListener(ConnectionManager2 registry) {
        this.registry = registry;
    }

    @Override
    public final void onChange(Context context, Intent intent) {
        // The class lock makes the check and its handler run as one step against other code locked
        // on ConnectionManager2.class.
        synchronized (ConnectionManager2.class) {
            if (ConnectionManager2.isNetworkConnected(registry)) {
                ConnectionManager2.getTag();
                ConnectionManager2.onNetworkConnected(registry);
            } else {
                ConnectionManager2.getTag();
                ConnectionManager2.onNetworkDisconnected(registry);
            }
        }
    }
}
