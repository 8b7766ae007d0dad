/*
 * Receives location-result broadcasts and forwards the newest fix to a LocationSender. Each
 * onReceive first injects the sender through the application's dependency component. It then
 * extracts the LocationResult from the intent and submits that result's last location. Intents
 * without a result, and results without a location, are ignored.
 */
package taxi.tap30.driver.receiver;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import app.drive.data.LocationSender;

import taxi.tap30.driver.DriverApplication;

public final class LocationChangedReceiver extends BroadcastReceiver {

    /**
     * Set by injectDependencies on each broadcast; the Kotlin-style getter below throws if it was
     * never set.
     */
    public LocationSender driverLocationRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection comes first because the system creates the receiver, and this is the only
        // place the sender gets assigned.
        injectDependencies(context);

        // hasResult guards extractResult, so broadcasts from other sources fall through without
        // touching the sender.
        if (intent != null && LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            if (result != null) {
                Location location = result.getLastLocation();
                if(location != null)
                    driverLocationRepository.submitLocation(location);
            }
        }
    }
    
    /**
     * A null context or application context skips injection and leaves the field as it was.
     */
    public final void injectDependencies(Context context) {
        if(context != null) {
            Context appContext = context.getApplicationContext();
            if(appContext != null) {
                DriverApplication.Companion companion = DriverApplication.Companion;
                companion.getComponent(appContext).locationUpdatedReceiverComponent().build().inject(this);
            }
        }
    }

    public final LocationSender getDriverLocationRepository() {
        LocationSender locationSender = this.driverLocationRepository;
        if (locationSender != null) {
            return locationSender;
        } else {
            // Throws Kotlin's uninitialized-property exception naming the field, so the return
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("driverLocationRepository");
        }
        return locationSender;
    }

    public final void setDriverLocationRepository(LocationSender locationSender) {
        // Rejects null, using the conventional Kotlin setter parameter name in the message.
        Intrinsics.checkParameterIsNotNull(locationSender, "<set-?>");
        this.driverLocationRepository = locationSender;
    }
}
