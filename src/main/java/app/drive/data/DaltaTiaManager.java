package app.drive.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DaltaTia;
import taxi.tap30.driver.core.entity.DaltaTiaSource;

/**
 * Interface for managing DaltaTia
 */
public interface DaltaTiaManager {
    /**
     * Set polling rate for fetching RideProposals
     *
     * @param rate the rate in milliseconds
     */
    void setDaltaTiaPollingRateMilliseconds(long rate);

    /**
     * Gets only the current rider proposal polling rate.
     */
    long getDaltaTiaPollingRateMilliseconds();


    /**
     * Reports that the ride proposal has been accepted
     *
     * @param rp information about ride dto
     */
    Object daltaTiaAccepted(DaltaTia rp, Continuation<? super String> continuation);

    /**
     * To send Ack to the backend with given nature
     *
     * @param actionCode     to determine the type of ack
     * @param daltaTiaId the ride proposal ID
     */

    Object sendAck_ySorT9Q(int actionCode, int daltaTiaId, DaltaTiaSource origin,
                           Continuation<? super Unit> $completion);

}
