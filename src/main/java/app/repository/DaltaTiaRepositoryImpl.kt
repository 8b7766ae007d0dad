/*
 * Forwards ride-proposal acceptance and acknowledgement calls to RideProposalApi and holds the
 * polling interval. daltaTiaAccepted returns the drive id from the response data, and sendAck
 * wraps the raw ints in their id types and maps the source to its DTO form.
 */
package app.repository

import app.drive.data.DaltaTiaManager
import app.mapper.mapToDaltaTiaSourceDto
import taxi.tap30.api.RideProposalApi
import taxi.tap30.driver.core.api.DaltaTiaAckRequestDto
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaId
import taxi.tap30.driver.core.entity.DaltaTiaSource
import taxi.tap30.driver.core.entity.RideId

internal class DaltaTiaRepositoryImpl(private val api: RideProposalApi) : DaltaTiaManager {

    /**
     * The setter raises values below 3000 ms to 3000, so assigning 1000 stores 3000; the initial
     * 5000 is assigned directly and does not pass through the setter.
     */
    override var daltaTiaPollingRateMilliseconds = 5000L
        set(value) {
            field = value.coerceAtLeast(3000)
        }

    override suspend fun daltaTiaAccepted(daltaTia: DaltaTia): String {
        return api.daltaTiaAccepted(daltaTia.id.id).data.driveId
    }

    override suspend fun sendAck(rideId: Int, daltaTiaId: Int, source: DaltaTiaSource) {
        api.sendDaltaTiaAck(DaltaTiaAckRequestDto(DaltaTiaId(daltaTiaId), RideId(rideId), source.mapToDaltaTiaSourceDto()))
    }
}
