package app.proposal.state

import app.paging.Resource
import kotlin.Pair
import taxi.tap30.driver.core.entity.Drive

/**
 * The finalization result holds two Drive values.
 */
data class AcceptDaltaTia(
    override val finalizationStatus: Resource<Pair<Drive, Drive>>
) : FinalizableProposal(finalizationStatus)
