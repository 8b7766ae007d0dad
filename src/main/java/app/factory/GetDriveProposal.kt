/*
 * Reads the current driver status once and turns it into a proposal result. The status's polling
 * rate is carried in both outcomes, so callers can schedule the next poll.
 */
package app.factory

import app.drive.data.DriverRepository
import usecase.UseCase
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.DaltaTiaSource

class GetDriveProposal(
    private val driverRepository: DriverRepository
) : UseCase<DaltaTiaSource, DriveProposalResult>() {
    override suspend fun execute(source: DaltaTiaSource): DriveProposalResult {
        val statusData = driverRepository.getCurrentDriverStatus(null)
        val daltaTia = statusData.proposal
        val pollingInterval = statusData.pollingRateMillis

        // A null proposal yields the no-proposal variant.
        return if (daltaTia != null) {
            DriveProposalResult.DriveProposalAvailable(daltaTia, pollingInterval)
        } else {
            DriveProposalResult.NoDriveProposalAvailable(pollingInterval)
        }
    }

}
