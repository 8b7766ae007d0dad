/*
 * Turns broadcasts into GPS status events. On any intent whose action is non-null, it asks the
 * LocationManager whether the GPS provider is enabled and sends ON or OFF on the event relay. Both
 * collaborators come in through the constructor, which rejects null. sendGpsModuleStateChangeEvent
 * is public, so callers can also publish the current state without a broadcast.
 */
package taxi.tap30.driver.receiver;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import app.bus.EventRelay;

import event.GpsModuleEvent;

import taxi.tap30.driver.core.entity.GpsModuleStatus;
import timber.log.Timber;

public final class GpsStatusChangeReceiver extends BroadcastReceiver {

    public final LocationManager locationManager;
    public final EventRelay<GpsModuleEvent> gpsModuleBus;

    public GpsStatusChangeReceiver(LocationManager locationManager, EventRelay<GpsModuleEvent> gpsModuleBus) {
        super();

        // Fails fast with the parameter name if a null dependency is passed.
        Intrinsics.checkParameterIsNotNull(locationManager, "locationManager");
        Intrinsics.checkParameterIsNotNull(gpsModuleBus, "gpsModuleBus");


        this.locationManager = locationManager;
        this.gpsModuleBus = gpsModuleBus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an intent without an action sends nothing.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The comparison result is not used: any broadcast with an action re-reports the GPS state
            action.equals("android.location.PROVIDERS_CHANGED");
            sendGpsModuleStateChangeEvent();
        }
    }

    public final void sendGpsModuleStateChangeEvent() {
        // The status is read from the LocationManager, not from the intent, so repeated or
        // unrelated broadcasts simply resend the current state.
        boolean gpsIsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Timber.d("sendGpsModuleStateChangeEvent: gpsIsEnabled: " + gpsIsEnabled, new Object[0]);
        gpsModuleBus.send(new GpsModuleEvent(gpsIsEnabled ? GpsModuleStatus.ON : GpsModuleStatus.OFF));
    }
}
