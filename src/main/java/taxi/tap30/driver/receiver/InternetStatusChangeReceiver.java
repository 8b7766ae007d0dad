/*
 * Reports each broadcast it receives as a connected or not-connected event on the relay it was
 * given. onReceive looks up the connectivity service when the broadcast arrives. It counts the
 * device as connected whenever an active network exists, without checking that the network
 * actually reaches the internet. Apart from the relay, the receiver keeps no state.
 */
package taxi.tap30.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.bus.EventRelay;

import event.InternetConnectionEvent;

import taxi.tap30.driver.core.entity.InternetConnectionStatus;

/**
 * Turns each connectivity change into an internet connection event on the bus: connected while
 * there is an active network.
 */
public final class InternetStatusChangeReceiver extends BroadcastReceiver {

    public final EventRelay<InternetConnectionEvent> internetConnectionBus;

    public InternetStatusChangeReceiver(EventRelay<InternetConnectionEvent> internetConnectionBus) {
        this.internetConnectionBus = internetConnectionBus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is missing, the device counts as not connected instead of
        // the receiver failing.
        boolean connected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
        internetConnectionBus.send(new InternetConnectionEvent(
                connected ? InternetConnectionStatus.CONNECTED : InternetConnectionStatus.NOT_CONNECTED));
    }
}
