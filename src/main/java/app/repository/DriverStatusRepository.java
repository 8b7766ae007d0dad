/*
 * Holds the driver's online status and a few UI flags in conflated broadcast channels, each
 * keeping only its latest value for any number of readers. The online status is also saved through
 * a Gson-backed preference. The constructor seeds the channel from that preference, updateStatus
 * writes to both, and getOnlineStatus falls back from the channel to the preference and then to
 * Offline. A separate loading channel holds a requested status, and LoadingStatusFlow turns it
 * into a true/false stream by comparing it with the current status. Logout clears the saved status
 * and emits true on its own channel.
 */
package app.repository;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import app.drive.data.DriverStatusStore;
import app.driver.diagnostics.DriverLogKeys;
import app.driver.diagnostics.DriverLogKeys.DebugPrefs;
import core.prefs.GsonPreference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.DriverStatusStored;

public final class DriverStatusRepository implements DriverStatusStore {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DriverStatusRepository.class), "latestDriverStatusSaved", "getLatestDriverStatusSaved()Ltaxi/tap30/driver/core/entity/DriverStatusStored;"))};
    /**
     * Holds the status being requested; null means no request is pending, and the channel starts
     * at null.
     */
    public final ConflatedBroadcastChannel<DriverStatus> loadingOnlineStatus = new ConflatedBroadcastChannel<DriverStatus>(null);
    /**
     * Starts false; in this class only userLoggedOut offers to it, and always true.
     */
    public final ConflatedBroadcastChannel<Boolean> logoutState;
    public final ConflatedBroadcastChannel<Boolean> offlineDialogOpen = new ConflatedBroadcastChannel(Boolean.valueOf(false));
    /**
     * Seeded in the constructor from the saved status, and empty if nothing was saved.
     */
    public final ConflatedBroadcastChannel<DriverStatus> onlineStatus;
    public ConflatedBroadcastChannel<Boolean> surveyOpen = new ConflatedBroadcastChannel(Boolean.valueOf(false));
    public final GsonPreference<DriverStatusStored> storedStatusPref;
    public final Gson gson;

    public final DriverStatusStored getLatestDriverStatusSaved() {
        return (DriverStatusStored) this.storedStatusPref.getValue(this, $$delegatedProperties[0]);
    }

    public final void setLatestDriverStatusSaved(DriverStatusStored driverStatusStored) {
        this.storedStatusPref.setValue(this, $$delegatedProperties[0], driverStatusStored);
    }

    public DriverStatusRepository(Context context, Gson gson) {
        Context context2 = context;
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Gson gson2 = gson;
        Intrinsics.checkParameterIsNotNull(gson2, "gson");
        this.gson = gson2;
        // Must be created before onlineStatus below, because seeding that channel reads the
        // preference through it.
        this.storedStatusPref = new GsonPreference(this.gson, "stateful_online_status_new", null, DriverStatusStored.class);
        // After a restart, subscribers receive the saved status at once. With nothing saved, the
        // channel starts empty and hasOnlineStatus returns false.
        this.onlineStatus = getLatestDriverStatusSaved() != null ? new ConflatedBroadcastChannel(getLatestDriverStatusSaved().toDriverStatus()) : new ConflatedBroadcastChannel();
        this.logoutState = new ConflatedBroadcastChannel(Boolean.valueOf(false));
    }

    @Override
    public void clearCache() {
        // Clears only the preference; onlineStatus keeps its in-memory value.
        setLatestDriverStatusSaved(null);
    }

    @Override
    public Flow<DriverStatus> getDriverStatus() {
        // distinctUntilChanged drops any value equal to the previous one, so collectors see only
        // real changes.
        return FlowKt.distinctUntilChanged(FlowKt.asFlow(this.onlineStatus));
    }

    @Override
    public DriverStatus getOnlineStatus() {
        DriverStatus driverStatus = this.onlineStatus.getValueOrNull();
        if (driverStatus == null) {
            DriverStatusStored latestDriverStatusSaved = getLatestDriverStatusSaved();
            driverStatus = latestDriverStatusSaved != null ? latestDriverStatusSaved.toDriverStatus() : null;
        }
        // Never null: for example, an empty channel with no saved status gives
        // DriverStatus.Offline.
        return driverStatus != null ? driverStatus : DriverStatus.Offline.INSTANCE;
    }

    @Override
    public boolean hasOnlineStatus() {
        // Checks only the channel, not the preference.
        return this.onlineStatus.getValueOrNull() != null;
    }

    @Override
    public boolean isLoadingOnlineStatus() {
        // Example: a request for Online while the status is Offline gives true. Once
        // updateStatus(Online) runs, it gives false, even though the loading channel still holds
        // Online.
        return this.loadingOnlineStatus.getValueOrNull() != null
                && !Intrinsics.areEqual(this.loadingOnlineStatus.getValueOrNull(), getOnlineStatus());
    }

    @Override
    public Flow<Boolean> isLoadingOnlineStatusFlow() {
        // The flow recomputes only when the loading channel emits, so a later updateStatus alone
        // produces no new value.
        return new LoadingStatusFlow(FlowKt.asFlow(this.loadingOnlineStatus), this);
    }

    @Override
    public boolean isOfflineDialogDisplayOpen() {
        Boolean bool = (Boolean) this.offlineDialogOpen.getValueOrNull();
        // The channel starts at false, so the null branch only provides a default of false.
        return bool != null ? bool.booleanValue() : false;
    }

    @Override
    public Flow<Boolean> isOfflineDialogDisplayOpenFlow() {
        return FlowKt.asFlow(this.offlineDialogOpen);
    }

    @Override
    public boolean isSurveyOpen() {
        Boolean bool = (Boolean) this.surveyOpen.getValueOrNull();
        return bool != null ? bool.booleanValue() : false;
    }

    @Override
    public Flow<Boolean> isSurveyOpenFlow() {
        return FlowKt.asFlow(this.surveyOpen);
    }

    @Override
    public ReceiveChannel<Boolean> logoutStateChanged() {
        return this.logoutState.openSubscription();
    }

    @Override
    public void updateLoadingOnlineStatus(DriverStatus driverOnlineStatus) {
        // Null is accepted and clears the pending request.
        this.loadingOnlineStatus.offer(driverOnlineStatus);
    }

    @Override
    public void updateOfflineDialogDisplayStatus(boolean isOpen) {
        this.offlineDialogOpen.offer(Boolean.valueOf(isOpen));
    }

    @Override
    public void updateStatus(DriverStatus driverOnlineStatus) {
        Intrinsics.checkParameterIsNotNull(driverOnlineStatus, "driverOnlineStatus");
        // The debug marker and the log line run only on an actual change.
        if (!Intrinsics.areEqual(this.onlineStatus.getValueOrNull(), driverOnlineStatus)) {
            if (driverOnlineStatus instanceof DriverStatus.Online) {
                // ONLINE is recorded only when entering Online from a non-Online state, so moving
                // between two different Online values writes nothing.
                if (!(this.onlineStatus.getValueOrNull() instanceof DriverStatus.Online)) {
                    DebugPrefs.INSTANCE.setDebugLastDriverStatus("ONLINE");
                }
            } else if ((driverOnlineStatus instanceof DriverStatus.Offline) && (this.onlineStatus.getValueOrNull() instanceof DriverStatus.Online)) {
                // OFFLINE is recorded only when moving from Online to Offline; any other change,
                // such as an empty channel becoming Offline, is only logged.
                DebugPrefs.INSTANCE.setDebugLastDriverStatus("OFFLINE");
            }
            Log.w("Status Update", "From " + this.onlineStatus.getValueOrNull() + " to " + driverOnlineStatus);
        }
        // Runs even when the status is unchanged, so the preference is rewritten on every call.
        cacheStatus(driverOnlineStatus);
    }

    @Override
    public void updateSurveyOpenStatus(boolean isOpen) {
        this.surveyOpen.offer(Boolean.valueOf(isOpen));
    }

    @Override
    public void userLoggedOut() {
        clearCache();
        // The channel is conflated, so subscribers that open later still receive this true.
        this.logoutState.offer(Boolean.valueOf(true));
    }

    public final void cacheStatus(DriverStatus driverOnlineStatus) {
        // Skips the offer when the value is equal, so subscribers to the raw channel get no
        // repeat; the status is still persisted every time.
        if (!Intrinsics.areEqual(this.onlineStatus.getValueOrNull(), driverOnlineStatus)) {
            this.onlineStatus.offer(driverOnlineStatus);
        }
        setLatestDriverStatusSaved(driverOnlineStatus.toDriveStatusStored());
    }
}
