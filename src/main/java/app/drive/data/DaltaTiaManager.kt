package app.drive.data

import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaSource

/**
 * Interface for managing DaltaTia
 */
interface DaltaTiaManager {
    /**
     * Polling rate for fetching RideProposals, in milliseconds
     */
    var daltaTiaPollingRateMilliseconds: Long


    /**
     * Reports that the ride proposal has been accepted
     *
     * @param rp information about ride dto
     */
    suspend fun daltaTiaAccepted(rp: DaltaTia): String

    /**
     * To send Ack to the backend for the given ride proposal
     *
     * @param rideId     the ride of the proposal
     * @param daltaTiaId the ride proposal ID
     */

    suspend fun sendAck(rideId: Int, daltaTiaId: Int, source: DaltaTiaSource)

}
