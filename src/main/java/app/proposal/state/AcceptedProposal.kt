package app.proposal.state

import app.paging.Resource
import kotlin.Pair
import taxi.tap30.driver.core.entity.Drive

/**
 * The finalization result holds the accepted drive and the upcoming drive, if any.
 */
data class AcceptedProposal(
    override val finalizationStatus: Resource<Pair<Drive, Drive?>>
) : FinalizableProposal(finalizationStatus)
