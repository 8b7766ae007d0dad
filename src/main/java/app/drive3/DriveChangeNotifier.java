package app.drive3;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Context;

import taxi.tap30.driver.R;
import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.ModelsExtensionsKt;
import taxi.tap30.driver.core.entity.NeedsReRoute;
import taxi.tap30.driver.core.entity.Place;
import taxi.tap30.driver.core.entity.Ride;

/**
 * Publishes the current drive through a conflated channel, so each collector sees only the latest
 * value and any value offered earlier is replaced. As the DriveRoutingChangeNotifier, it also keeps
 * the re-route notices of the pulled drives.
 */
public final class DriveChangeNotifier implements DriveRoutingChangeNotifier {
    public final ConflatedBroadcastChannel<Drive> driveEvents = new ConflatedBroadcastChannel<>();
    /**
     * The re-route notices still to show, by drive id. Every instance shares them: the one that
     * hears the pulled drives and those the view models get.
     */
    public static final ConflatedBroadcastChannel<Map<String, NeedsReRoute>> pendingReRoutes = new ConflatedBroadcastChannel<>(Collections.<String, NeedsReRoute>emptyMap());

    /**
     * Emits only when the drive id changes, so repeated offers of the same drive are dropped. A
     * null drive maps to a null id.
     */
    public final Flow<Drive> getDriveChangedIdStream() {
        Flow<Drive> driveFlow = FlowKt.asFlow(this.driveEvents);
        Function1<Drive, String> function1 = DriveIdSelector.INSTANCE;
        return FlowKt.distinctUntilChangedBy(driveFlow, function1);
    }

    public final void onDriveForwardlyDispatched(Drive newDrive, Drive oldDrive, Context context) {
        Intrinsics.checkParameterIsNotNull(newDrive, "newDrive");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        Intrinsics.checkParameterIsNotNull(context, "context");
        newDrive.getActiveRideId();
        // The conflated channel keeps just this drive in place of the previous one.
        this.driveEvents.offer(newDrive);
    }

    public final void shownDriveChangedDialog(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "drive");
        // Clears the pending drive change once the dialog has been shown
        this.driveEvents.offer(null);
    }

    /**
     * A pulled drive whose active ride has other destinations than the same drive before gets a
     * re-route notice, to the address of its last destination.
     */
    @Override
    public void onNewDrivePulled(Drive newDrive, Drive oldDrive, Context context) {
        Intrinsics.checkParameterIsNotNull(newDrive, "newDrive");
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (oldDrive == null || !Intrinsics.areEqual(oldDrive.getId(), newDrive.getId())) {
            return;
        }
        List<Place> destinations = getActiveDestinations(newDrive);
        if (destinations.isEmpty() || Intrinsics.areEqual(destinations, getActiveDestinations(oldDrive))) {
            return;
        }
        NeedsReRoute reRoute = new NeedsReRoute(context.getString(R.string.drive_routing_changed_title), destinations.get(destinations.size() - 1).getAddress(), R.drawable.ic_pin_destination);
        Map<String, NeedsReRoute> pending = new HashMap<>(pendingReRoutes.getValue());
        pending.put(newDrive.getId(), reRoute);
        pendingReRoutes.offer(pending);
    }

    @Override
    public NeedsReRoute shouldShowDriveRoutingChangedDialog(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "drive");
        return pendingReRoutes.getValue().get(drive.getId());
    }

    @Override
    public void shownDriveRoutingChangedDialog(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "drive");
        Map<String, NeedsReRoute> pending = new HashMap<>(pendingReRoutes.getValue());
        pending.remove(drive.getId());
        pendingReRoutes.offer(pending);
    }

    @Override
    public Flow<NeedsReRoute> getRoutingChangedStream(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "drive");
        String driveId = drive.getId();
        Function2<Map<String, NeedsReRoute>, Continuation<? super NeedsReRoute>, Object> reRouteOfDrive = (pending, continuation) -> pending.get(driveId);
        return FlowKt.distinctUntilChanged(FlowKt.mapNotNull(FlowKt.asFlow(pendingReRoutes), reRouteOfDrive));
    }

    private static List<Place> getActiveDestinations(Drive drive) {
        Ride activeRide = ModelsExtensionsKt.getActiveRide(drive);
        return activeRide != null ? activeRide.getDestinations() : Collections.<Place>emptyList();
    }
}
