/*
 * Static helpers read Drive and Ride state, mostly comparing a newer snapshot of a drive with an
 * older one to detect a changed or new active ride, a cancellation or new compensation messages.
 * getActiveRideIndex locates the ride whose id equals the drive's active ride id. getActiveRide,
 * getActiveRideStatus, getActiveRideSequenceNumber, getActiveRouteAddress and whichDestinationToGo
 * all build on that lookup. The list comparisons filter and map rides through the singleton
 * Function1 objects in this package. Each method rejects null arguments before reading them.
 */
package taxi.tap30.driver.core.entity;

import kotlin.collections.CollectionsKt;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.SequencesKt;

public final class ModelsExtensionsKt {
    /**
     * Returns compensation entries present in the new drive but not in the old one. Both drives'
     * rides become CompensateRide values, entries without a compensation message are dropped, and
     * minus removes every new entry equal to an old one. Example: old [(1, m1)] and new [(1, m1),
     * (2, m2)] give [(2, m2)].
     */
    public static final List<CompensateRide> ridesWithCompensationsAccordingTo(Drive newDrive, Drive oldDrive) {
        Intrinsics.checkParameterIsNotNull(newDrive, "$this$ridesWithCompensationsAccordingTo");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        Iterable<Ride> newRides = newDrive.getRides();
        // The capacity hint is the ride count when rides is a Collection, otherwise 10; it only
        // presizes the list.
        Collection<CompensateRide> newCompensateRides = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newRides, 10));
        for (Ride ride : newRides) {
            newCompensateRides.add(toCompensateRide(ride));
        }
        Collection<CompensateRide> newRidesWithCompensation = new ArrayList<>();
        for (CompensateRide compensateRide : newCompensateRides) {
            if (compensateRide.getCancellationCompensationMessage() != null) {
                newRidesWithCompensation.add(compensateRide);
            }
        }
        Iterable<Ride> oldRides = oldDrive.getRides();
        Collection<CompensateRide> oldCompensateRides = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldRides, 10));
        for (Ride ride : oldRides) {
            oldCompensateRides.add(toCompensateRide(ride));
        }
        Collection<CompensateRide> oldRidesWithCompensation = new ArrayList<>();
        for (CompensateRide compensateRide : oldCompensateRides) {
            if (compensateRide.getCancellationCompensationMessage() != null) {
                oldRidesWithCompensation.add(compensateRide);
            }
        }
        return CollectionsKt.minus(newRidesWithCompensation, oldRidesWithCompensation);
    }

    /**
     * True when the active ride id changed between snapshots; areEqual treats two nulls as equal
     * and a null against a value as different.
     */
    public static final boolean needsReRouteAccordingTo(Drive newDrive, Drive oldDrive) {
        Intrinsics.checkParameterIsNotNull(newDrive, "$this$needsReRouteAccordingTo");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        return !Intrinsics.areEqual(newDrive.getActiveRideId(), oldDrive.getActiveRideId());
    }

    /**
     * True only on the transition into CANCELED, so a drive that was already canceled in the old
     * snapshot reports false.
     */
    public static final boolean hasCancelledAccordingTo(Drive newDrive, Drive oldDrive) {
        Intrinsics.checkParameterIsNotNull(newDrive, "$this$hasCancelledAccordingTo");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        return newDrive.getStatus() == DriveStatus.CANCELED && oldDrive.getStatus() != DriveStatus.CANCELED;
    }

    /**
     * A ride counts as active while its status is neither CANCELED nor FINISHED. The result turns
     * true at the first new-drive active id missing from the old drive's active ids. Example: old
     * active [1] and new active [1, 2] give true, while new active [] gives false.
     */
    public static final boolean hasNewRideAccordingTo(Drive newDrive, Drive oldDrive) {
        Intrinsics.checkParameterIsNotNull(newDrive, "$this$hasNewRideAccordingTo");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        boolean hasNewRide = false;
        List oldActiveRideIds = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(oldDrive.getRides()), ModelsExtensionsKt$hasNewRideAccordingTo$oldActiveRides$1.INSTANCE), ModelsExtensionsKt$hasNewRideAccordingTo$oldActiveRides$2.INSTANCE));
        List newActiveRideIds = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(newDrive.getRides()), ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$1.INSTANCE), ModelsExtensionsKt$hasNewRideAccordingTo$newActiveRides$2.INSTANCE));
        Collection newActiveRideIdCollection = newActiveRideIds;
        // When the new drive has no active rides, the loop is skipped and the result stays false.
        if (!(newActiveRideIdCollection instanceof Collection) || !newActiveRideIdCollection.isEmpty()) {
            Iterator iterator = newActiveRideIdCollection.iterator();
            while (iterator.hasNext()) {
                int rideId = ((RideId) iterator.next()).getId();
                // a ride that is active now but was not active before is new
                if (!oldActiveRideIds.contains(new RideId(rideId))) {
                    hasNewRide = true;
                    break;
                }
            }
        }
        return hasNewRide;
    }

    /**
     * Only a FINISHED drive can need rating, and then only if some ride is FINISHED without a
     * passenger rating.
     */
    public static final boolean getNeedsRating(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$needsRating");
        if (drive.getStatus() == DriveStatus.FINISHED) {
            for (Ride ride : drive.getRides()) {
                if (getNeedsRating(ride)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A canceled drive is complete whatever its rides are. A finished drive is complete only if
     * every ride is complete, so a finished drive with no rides counts as complete. Any other
     * status is incomplete.
     */
    public static final boolean isComplete(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$isComplete");
        if (drive.getStatus() != DriveStatus.CANCELED) {
            if (drive.getStatus() != DriveStatus.FINISHED) {
                return false;
            }
            for (Ride ride : drive.getRides()) {
                if (!isComplete(ride)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final boolean getNeedsRating(Ride ride) {
        Intrinsics.checkParameterIsNotNull(ride, "$this$needsRating");
        return ride.getStatus() == RideStatus.FINISHED && !ride.isPassengerRated();
    }

    /**
     * A canceled ride is complete without a rating; a finished ride also needs the passenger
     * rated.
     */
    public static final boolean isComplete(Ride ride) {
        Intrinsics.checkParameterIsNotNull(ride, "$this$isComplete");
        return (ride.getStatus() == RideStatus.CANCELED) || (ride.getStatus() == RideStatus.FINISHED && ride.isPassengerRated());
    }

    /**
     * FINISHED and CANCELED are the terminal drive statuses.
     */
    public static final boolean isEndState(DriveStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "$this$isEndState");
        return status == DriveStatus.FINISHED || status == DriveStatus.CANCELED;
    }

    /**
     * Pairs the ride id with its compensation message, which may be null;
     * ridesWithCompensationsAccordingTo filters on that null.
     */
    public static final CompensateRide toCompensateRide(Ride ride) {
        Intrinsics.checkParameterIsNotNull(ride, "$this$toCompensateRide");
        return new CompensateRide(ride.getId(), ride.getCancellationCompensationMessage());
    }

    /**
     * Returns the active ride's 1-based sequence number among non-canceled rides when that ride
     * has just become ON_BOARD. It returns null otherwise, including for drives with fewer than
     * two rides or with no active ride.
     */
    public static final Integer whichDestinationToGo(Drive newDrive, Drive oldDrive) {
        Intrinsics.checkParameterIsNotNull(newDrive, "$this$whichDestinationToGo");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        if (newDrive.getRides().size() < 2) {
            return null;
        }
        Integer activeRideIndex = getActiveRideIndex(newDrive);
        if (activeRideIndex == null) {
            return null;
        }
        int index = activeRideIndex.intValue();
        Integer oldDriveActiveRideIndex = getActiveRideIndex(oldDrive);
        // If the active index moved, or the old drive had none, the new active ride being ON_BOARD
        // is enough. If the index is unchanged, the old active ride must not have been ON_BOARD,
        // so a ride that stays ON_BOARD yields null. Example: rides [canceled, ON_BOARD] with the
        // active index moving from 0 to 1 return 1.
        if ((oldDriveActiveRideIndex == null || index != oldDriveActiveRideIndex.intValue()) ? newDrive.getRides().get(index).getStatus() == RideStatus.ON_BOARD : newDrive.getRides().get(index).getStatus() == RideStatus.ON_BOARD && oldDrive.getRides().get(getActiveRideIndex(oldDrive).intValue()).getStatus() != RideStatus.ON_BOARD) {
            return Integer.valueOf(getActiveRideSequenceNumber(newDrive).intValue());
        }
        return null;
    }

    /**
     * Gives the next address for the active ride: the origin while DRIVER_ASSIGNED, the first
     * destination when ON_BOARD or DRIVER_ARRIVED. It returns null for any other status or when no
     * ride is active.
     */
    public static final String getActiveRouteAddress(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$getActiveRouteAddress");
        Ride activeRide = getActiveRide(drive);
        if (activeRide == null) {
            return null;
        }
        Ride ride = activeRide;
        String str;
        switch (ride.getStatus()) {
            case DRIVER_ASSIGNED:
                str = ride.getOrigin().getAddress();
                break;
            case ON_BOARD:
            case DRIVER_ARRIVED:
                // Expects the destinations list to hold at least one place, because get(0) throws
                // on an empty list.
                str = ((Place) ride.getDestinations().get(0)).getAddress();
                break;
            default:
                str = null;
                break;
        }
        return str;
    }

    /**
     * Scans rides in order and returns the position of the first ride whose id equals the drive's
     * active ride id, or null when none matches.
     */
    public static final Integer getActiveRideIndex(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$activeRideIndex");
        Iterator iterator = CollectionsKt.getIndices(drive.getRides()).iterator();
        // index advances in step with rideIndex, so on a match it equals the ride's position. The
        // negative check guards the counter against int overflow, and -1 marks no match.
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            int rideIndex = ((IntIterator) iterator).nextInt();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (drive.getRides().get(rideIndex).getId().equals(drive.getActiveRideId())) {
                break;
            }
            index++;
        }
        Integer activeRideIndex = index;
        if (activeRideIndex.intValue() < 0) {
            activeRideIndex = null;
        }
        return activeRideIndex;
    }

    public static final Ride getActiveRide(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$activeRide");
        Integer activeRideIndex = getActiveRideIndex(drive);
        return activeRideIndex != null ? (Ride) drive.getRides().get(activeRideIndex.intValue()) : null;
    }

    /**
     * Returns a position within the old drive's non-canceled ride ids, not within its full ride
     * list: the first such id that the new drive lists as canceled. Example: old [A canceled, B,
     * C] and new [A canceled, B, C canceled] give ids [B, C] and [A, C]. The result is 1, though C
     * sits at index 2 of the rides. It returns null when no ride became canceled.
     */
    public static final Integer firstCancelledRideIndexAccordingTo(Drive newDrive, Drive oldDrive) {
        Intrinsics.checkParameterIsNotNull(newDrive, "$this$firstCancelledRideIndexAccordingTo");
        Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
        List oldDriveUnCancelledRides = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(oldDrive.getRides()), ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$1.INSTANCE), ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$oldDriveUnCancelledRides$2.INSTANCE));
        List newDriveCancelledRides = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(newDrive.getRides()), ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$1.INSTANCE), ModelsExtensionsKt$firstCancelledRideIndexAccordingTo$newDriveCancelledRides$2.INSTANCE));
        int i = 0;
        for (Object item : oldDriveUnCancelledRides) {
            int rideId = ((RideId) item).getId();
            if (newDriveCancelledRides.contains(new RideId(rideId))) {
                return Integer.valueOf(i);
            }
            i++;
        }
        return null;
    }

    /**
     * Counts non-canceled rides from the start up to and including the active ride. When the
     * active ride is not canceled, this is its 1-based order among live rides. Example: [canceled,
     * finished, on board and active] gives 2.
     */
    public static final Integer getActiveRideSequenceNumber(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$activeRideSequenceNumber");
        Integer activeRideIndex = getActiveRideIndex(drive);
        if (activeRideIndex == null) {
            return null;
        }
        int acc = 0;
        for (Ride it : drive.getRides().subList(0, activeRideIndex.intValue() + 1)) {
            if (it.getStatus() != RideStatus.CANCELED) {
                acc++;
            }
        }
        return Integer.valueOf(acc);
    }

    /**
     * Null when the drive has no active ride.
     */
    public static final RideStatus getActiveRideStatus(Drive drive) {
        Intrinsics.checkParameterIsNotNull(drive, "$this$activeRideStatus");
        Ride activeRide = getActiveRide(drive);
        return activeRide != null ? activeRide.getStatus() : null;
    }

    /**
     * FINISHED and CANCELED are the terminal ride statuses.
     */
    public static final boolean isEndState(RideStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "$this$isEndState");
        return status == RideStatus.FINISHED || status == RideStatus.CANCELED;
    }
}
