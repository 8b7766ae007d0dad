/*
 * Signals a drive proposal that arrives in a disallowed situation. It carries the error type, the
 * DaltaTiaSource it came from, the proposal id and the active drive id, with a message built from
 * type and source.
 */
package core.errors;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.DaltaTiaSource;

public final class DriveProposalException extends Exception {
    public final DriveProposalErrorType type;
    public final DaltaTiaSource source;
    public final int driveProposalId;
    public final String activeDriveId;

    public DriveProposalException(DriveProposalErrorType type, DaltaTiaSource source, int driveProposalId, String activeDriveId) {
        // The message comes from a static helper because it must be computed inside the super
        // call, before any instance field is set.
        super(buildMessage(type, source));
        this.type = type;
        this.source = source;
        this.driveProposalId = driveProposalId;
        this.activeDriveId = activeDriveId;
    }

    public final DriveProposalErrorType getType() {
        return this.type;
    }

    public final DaltaTiaSource getSource() {
        return this.source;
    }

    public final int getDriveProposalId() {
        return this.driveProposalId;
    }

    public final String getActiveDriveId() {
        return this.activeDriveId;
    }

    private static String buildMessage(DriveProposalErrorType type, DaltaTiaSource source) {
        String str;
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(source, "source");
        if (type == DriveProposalErrorType.ONLINE_STATUS_EXCEPTION) {
            str = "DriveProposal is pulled when driver's online-status is OFFLINE. Source: ";
        } else if (type == DriveProposalErrorType.REPEATED_DRIVE_PROPOSAL_EXCEPTION) {
            str = "Repeated drive-proposal is received. Source: ";
        } else {
            str = "Drive-proposal received during the trip. Source: ";
        }
        // The source is appended through its toString; for example,
        // REPEATED_DRIVE_PROPOSAL_EXCEPTION gives "Repeated drive-proposal is received. Source: "
        // followed by that text.
        return str + source;
    }

    public enum DriveProposalErrorType {
        ONLINE_STATUS_EXCEPTION,
        REPEATED_DRIVE_PROPOSAL_EXCEPTION,
        DURING_TRIP_DRIVE_PROPOSAL
    }
}
