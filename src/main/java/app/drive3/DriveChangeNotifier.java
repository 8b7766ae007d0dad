package app.drive3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Context;

import taxi.tap30.driver.core.entity.Drive;

/**
 * Publishes the current drive through a conflated channel, so each collector sees only the latest
 * value and any value offered earlier is replaced.
 */
public final class DriveChangeNotifier {
    public final ConflatedBroadcastChannel<Drive> driveEvents = new ConflatedBroadcastChannel<>();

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
}
