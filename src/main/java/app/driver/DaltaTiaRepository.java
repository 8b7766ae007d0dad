/*
 * Implements DriveProposalFinisher by clearing notifications first and then resetting the proposal
 * status in the data store to Empty. Both collaborators are supplied at construction, and a null
 * for either throws at once.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

import proposal.RideProposalDataStore;

import app.drive.DriveProposalFinisher;
import app.drive.DaltaTiaNotifier;

import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.DaltaTiaStatus;

public final class DaltaTiaRepository implements DriveProposalFinisher {
    public final RideProposalDataStore dataStore;
    public final DaltaTiaNotifier notificationHandler;

    @Override
    public void hideDaltaTia(DaltaTia proposal) {
        // A null proposal clears every proposal notification instead of a single one.
        if (proposal != null) {
            notificationHandler.hideNotification(proposal);
        } else {
            notificationHandler.hideAllProposalNotifications();
        }

        // Runs after either branch, so the stored status is Empty after any call.
        dataStore.updateProposalStatus(DaltaTiaStatus.Empty.INSTANCE);
    }

    public DaltaTiaRepository(RideProposalDataStore daltaTiaDataStore, DaltaTiaNotifier driveProposalNotificationHandler) {
        super();
        Intrinsics.checkParameterIsNotNull(daltaTiaDataStore, "daltaTiaDataStore");
        Intrinsics.checkParameterIsNotNull(driveProposalNotificationHandler, "driveProposalNotificationHandler");
        dataStore = daltaTiaDataStore;
        notificationHandler = driveProposalNotificationHandler;
    }
}
