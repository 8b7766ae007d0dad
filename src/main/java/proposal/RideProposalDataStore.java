package proposal;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.driver.core.entity.DaltaTiaStatus;

/**
 * Holds the status of the ride proposal shown to the driver: none, in progress or being accepted.
 */
public interface RideProposalDataStore {
    Flow<DaltaTiaStatus> getProposalStatusFlow();

    DaltaTiaStatus getLatestStatus();

    void updateProposalStatus(DaltaTiaStatus status);
}
