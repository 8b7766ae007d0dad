package app.proposal.state

import app.paging.Resource
import QFW.IZX_2
import taxi.tap30.driver.core.entity.Drive

/**
 * The finalization result holds two Drive values.
 */
data class AcceptDaltaTia(
    override val finalizationStatus: Resource<IZX_2<Drive, Drive>>
) : FinalizableProposal(finalizationStatus)
