/*
 * Turns the stored proposal status into a stream of the proposal still open for review, or null.
 */
package app.drive

import proposal.RideProposalDataStore as DaltaTiaDataStore
import proposal.RideProposalRepository as DaltaTiaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus

class DaltaTiaRepositoryImpl(
    private val daltaTiaDataStore: DaltaTiaDataStore,
    private val reviewWindowMillis: Int = 3000
) : DaltaTiaRepository {
    override fun getRideProposalsFlow(): Flow<DaltaTia?> {
        return daltaTiaDataStore.getProposalStatusFlow()
            .map { status ->
                // Emits null when there is no proposal still open for review
                status.takeIf {
                    if (it is DaltaTiaStatus.InProgress) {
                        // Adding the window drops a proposal early: received 10000 with reviewing
                        // time 15000 gives deadline 25000, so at 21000 the sum 24000 passes but at
                        // 22000 it fails.
                        val currentTime = System.currentTimeMillis() + reviewWindowMillis
                        val proposalDeadline = it.driveProposal.receivedMillis + it.driveProposal.reviewingTime

                        currentTime < proposalDeadline
                    } else {
                        false
                    }
                } as? DaltaTiaStatus.InProgress
            }.map {
                it?.driveProposal
            }.distinctUntilChanged()
    }
}
