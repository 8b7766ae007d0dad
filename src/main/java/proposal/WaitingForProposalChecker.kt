package proposal

import kotlinx.coroutines.flow.Flow
import taxi.tap30.driver.core.entity.DaltaTia

/** Tells whether the driver may receive proposals now and whether one may be shown. */
interface WaitingForProposalChecker {
    fun canReceiveProposals(): Boolean

    fun canShowProposal(daltaTia: DaltaTia): Boolean

    fun proposalReceptionStream(): Flow<Boolean>
}
