/*
 * Keeps the driver's latest location and uploads batches of locations. submitLocation pushes each
 * fix into a conflated channel and saves it as JSON in a preference. getCachedLocation reads these
 * back in that order and then falls back to a fixed default. startLocationTracking asks fused
 * location to deliver fixes to LocationChangedReceiver through a broadcast PendingIntent at the
 * send interval. send and sendOfflineLocations map DriverLocation lists to DTOs and call the
 * suspend DriverApi endpoints; the offline path first submits the newest fix in the batch.
 */
package app.repository;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;

import app.dto.DriverLocationDto;
import app.drive.data.LocationSender;
import app.locale.FaqMapper;
import app.util.LocationConverters;
import app.util.LocationMapper;
import core.prefs.AppPreferences;
import core.prefs.StringPref;

import taxi.tap30.api.DriverApi;
import taxi.tap30.driver.core.api.UpdateDriverLocationRequestDto;
import taxi.tap30.driver.core.entity.DriverLocation;
import taxi.tap30.driver.receiver.LocationChangedReceiver;

public final class DriverLocationRepository implements LocationSender {
    /**
     * Property metadata passed to the preference delegate; index 0 is latestKnownLocation, used by
     * both its getter and its setter.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DriverLocationRepository.class), "latestKnownLocation", "getLatestKnownLocation()Ljava/lang/String;"))};
    public final DriverApi driverApi;
    // Fallback when neither a live nor a cached location is available.
    public final DriverLocation defaultLocation = new DriverLocation(new taxi.tap30.driver.core.entity.Location(35.710987d, 51.381369d), -1L, -1.0f, -1.0f, -1.0f, null, null);
    /**
     * Conflated, so it holds only the most recent fix and each new subscriber first receives that
     * fix. It starts empty, so getValueOrNull returns null until submitLocation runs.
     */
    public final ConflatedBroadcastChannel<Location> locationChanges = new ConflatedBroadcastChannel();
    /**
     * Persists the last fix as JSON so getCachedLocation still has a value after the process
     * restarts; the null default means nothing is stored yet.
     */
    public final StringPref lastKnownLocationPref = AppPreferences.stringPref("last_known_location_new", null);
    public final Gson gson;
    public final Context context;
    /**
     * Both intervals are in milliseconds: 30000 is 30 seconds for offline batches, and 5000 is 5
     * seconds for live sends and for the tracking request.
     */
    public long offlineFrequencyMillis = ((long) 30000);
    public long sendFrequencyMillis = 5000;

    public final String getLatestKnownLocation() {
        return this.lastKnownLocationPref.getValue(this, $$delegatedProperties[0]);
    }

    public final void setLatestKnownLocation(String str) {
        this.lastKnownLocationPref.setValue(this, $$delegatedProperties[0], str);
    }

    public DriverLocationRepository(DriverApi driverApi, Gson gson, Context context) {
        Intrinsics.checkParameterIsNotNull(driverApi, "driverApi");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.driverApi = driverApi;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public DriverLocation getCachedLocation() {
        DriverLocation driverLocation;
        Location location = (Location) this.locationChanges.getValueOrNull();
        // Falls through to the stored JSON when no fix was offered in this process or when the
        // mapper returns null.
        if (location == null || (driverLocation = LocationMapper.toDriverLocation(location)) == null) {
            String latestKnownLocation = getLatestKnownLocation();
            // A stored string is parsed with Gson; a null preference leaves driverLocation null,
            // so the default below is used.
            driverLocation = latestKnownLocation != null ? (DriverLocation) this.gson.fromJson(latestKnownLocation, DriverLocation.class) : null;
        }
        // The result is never null: for example, a fresh install with no fix and no stored JSON
        // yields defaultLocation.
        return driverLocation != null ? driverLocation : this.defaultLocation;
    }

    @Override
    public ReceiveChannel<Location> getLocationChangesUpdate() {
        // Each call opens a new subscription, which the caller must cancel when done. A subscriber
        // sees the latest fix first and then later ones, skipping any it was too slow to take.
        return this.locationChanges.openSubscription();
    }

    @Override
    public long getSendFrequencyMillis() {
        return this.sendFrequencyMillis;
    }

    @Override
    public long getSendOfflineFrequencyMillis() {
        return this.offlineFrequencyMillis;
    }

    @Override
    public Object send(List<DriverLocation> list, Continuation<? super Unit> $completion) {
        DriverApi api = this.driverApi;
        // Capacity is the list size; collectionSizeOrDefault uses 10 only for iterables that are
        // not Collections.
        ArrayList<DriverLocationDto> locationDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DriverLocation> iterator = list.iterator();
        while (iterator.hasNext()) {
            locationDtos.add(FaqMapper.mapToDriverLocationDto(iterator.next()));
        }
        // Compiled suspend call: if the API suspends, the COROUTINE_SUSPENDED marker is passed up
        // so the caller resumes later; otherwise the call has completed and Unit is returned.
        Object updateDriverLocations = api.updateDriverLocations(new UpdateDriverLocationRequestDto(locationDtos), (Continuation) $completion);
        return updateDriverLocations == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateDriverLocations : Unit.INSTANCE;
    }

    @Override
    public Object sendOfflineLocations(List<DriverLocation> list, Continuation<? super Unit> $completion) {
        // The newest location of the batch becomes the current location.
        Iterator<DriverLocation> iterator = list.iterator();
        DriverLocation latestLocationInList;
        if (!iterator.hasNext()) {
            latestLocationInList = null;
        } else {
            latestLocationInList = iterator.next();
            if (iterator.hasNext()) {
                // Scans for the largest timestamp, and the strict comparison keeps the first of
                // equal ones: timestamps 5, 9, 9 pick the first 9. An empty list leaves the result
                // null.
                Long latestTimestamp = Boxing.boxLong(latestLocationInList.getTimestamp());
                do {
                    DriverLocation next = iterator.next();
                    Long timestamp = Boxing.boxLong(next.getTimestamp());
                    if (latestTimestamp.compareTo(timestamp) < 0) {
                        latestLocationInList = next;
                        latestTimestamp = timestamp;
                    }
                } while (iterator.hasNext());
            }
        }
        if (latestLocationInList != null) {
            // A fix without a location is skipped, so the channel and the preference keep their
            // previous value.
            taxi.tap30.driver.core.entity.Location tap30Location = latestLocationInList.getTap30Location();
            if (tap30Location != null) {
                // Runs before the upload, so the cached location is updated even if the upload
                // later fails.
                submitLocation(LocationConverters.toGoogleLocation(tap30Location));
            }
        }
        DriverApi api = this.driverApi;
        ArrayList<DriverLocationDto> locationDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DriverLocation> dtoIterator = list.iterator();
        while (dtoIterator.hasNext()) {
            locationDtos.add(FaqMapper.mapToDriverLocationDto(dtoIterator.next()));
        }
        // An empty list is still uploaded, as a request with no entries.
        Object updateOfflineDriverLocations = api.updateOfflineDriverLocations(new UpdateDriverLocationRequestDto(locationDtos), (Continuation) $completion);
        return updateOfflineDriverLocations == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateOfflineDriverLocations : Unit.INSTANCE;
    }

    @Override
    public void setSendFrequencyMillis(long value) {
        // Only stored here; an active tracking request keeps its old interval until
        // startLocationTracking is called again.
        this.sendFrequencyMillis = value;
    }

    @Override
    public void setSendOfflineFrequencyMillis(long value) {
        this.offlineFrequencyMillis = value;
    }

    @Override
    public void submitLocation(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        // offer on a conflated channel replaces any fix it holds instead of waiting, so the caller
        // is not blocked.
        this.locationChanges.offer(location);
        // The same fix is also saved so it survives a restart; getCachedLocation reads this value
        // only when the channel has none.
        setLatestKnownLocation(this.gson.toJson(LocationMapper.toDriverLocation(location)));
    }

    /**
     * Fused location hands each fix to LocationChangedReceiver, which submits it here. Asked again
     * with the same PendingIntent, it replaces the earlier request. Without the fine-location
     * permission nothing is asked.
     */
    @Override
    public void startLocationTracking() {
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Interval and fastest interval both take the current sendFrequencyMillis, so fixes are
        // requested once per send period, which is 5 seconds by default.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(this.sendFrequencyMillis)
                .setFastestInterval(this.sendFrequencyMillis)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, new Intent(this.context, LocationChangedReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        LocationServices.getFusedLocationProviderClient(this.context).requestLocationUpdates(locationRequest, pendingIntent);
    }
}
